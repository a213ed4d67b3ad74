/*
 * An event listener type with no handlers, so it reacts to no events.
 */
package de.QuariTia.Listeners;

import org.bukkit.event.Listener;

public class CoinListener implements Listener {
    
}
