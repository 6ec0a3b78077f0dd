package com.dalranix.notify.pages;

public final class PageEntry {
	private String name;
	private int iconId;
	private int flags;
	private String tickerText;

	public final String getName() {
		return name;
	}

	public final void setIconId(int iconId) {
		this.iconId = iconId;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final int getIconId() {
		return iconId;
	}

	public final void setFlags(int flags) {
		this.flags = flags;
	}

	public final void setTickerText(String tickerText) {
		this.tickerText = tickerText;
	}

	public final int getFlags() {
		return flags;
	}

	public final String getTickerText() {
		return tickerText;
	}

	@Override
	public final String toString() {
		// A null name or tickerText is written as "null" and never throws.
		StringBuilder stringbuilder = new StringBuilder(String.valueOf(name));
		// Fields are joined with "+" in the order name, iconId, flags, tickerText.
		stringbuilder.append("+").append(iconId);
		stringbuilder.append("+").append(flags);
		stringbuilder.append("+").append(tickerText);
		return stringbuilder.toString();
	}
}
