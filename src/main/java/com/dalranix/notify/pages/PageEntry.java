package com.dalranix.notify.pages;

public final class PageEntry {
	private String name;
	private int index;
	private int count;
	private String label;

	public final String getName() {
		return name;
	}

	public final void setIndex(int i) {
		index = i;
	}

	public final void setName(String s) {
		name = s;
	}

	public final int getIndex() {
		return index;
	}

	public final void setCount(int i) {
		count = i;
	}

	public final void setLabel(String s) {
		label = s;
	}

	public final int getCount() {
		return count;
	}

	public final String getLabel() {
		return label;
	}

	@Override
	public final String toString() {
		// A null name or label is written as "null" and never throws.
		StringBuilder stringbuilder = new StringBuilder(String.valueOf(name));
		// Fields are joined with "+" in the order name, index, count, label.
		stringbuilder.append("+").append(index);
		stringbuilder.append("+").append(count);
		stringbuilder.append("+").append(label);
		return stringbuilder.toString();
	}
}
