// Stand-in for Bukkit's WeatherChangeEvent: the weather of a world is about to change.
package org.bukkit.event.weather;

import org.bukkit.event.Event;

public class WeatherChangeEvent extends Event {
}
