/*
 * Holds one mutable, process-wide on/off switch that starts out true.
 */
package com.dalranix.notify.config;

public final class Settings {

	public static boolean enabled = true;
}
