// Stands in for the server API's chat colours.
package org.bukkit;

public enum ChatColor {
    RED, GOLD, GREEN;

    @Override
    public String toString() {
        return "\u00a7" + "c6a".charAt(ordinal());
    }

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        // This keeps the code letter's case. Bukkit's version also lowercases it, so &B becomes §b
        // there.
        return text.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }
}
