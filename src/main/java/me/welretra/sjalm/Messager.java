/*
 * Sends chat replies through one shared instance, with red for errors, gold for info and green for
 * success. Each level has a CommandSender and a Player overload that behave alike; the compiler
 * picks the Player one when the argument's static type is Player.
 */
package me.welretra.sjalm;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Messager {
    private Messager() {
    }

    private static final Messager INSTANCE = new Messager();

    public static Messager getInstance() {
        return INSTANCE;
    }

    public void msg(CommandSender sender, String msg) {
        sender.sendMessage(msg);
    }

    public void msg(Player player, String msg) {
        player.sendMessage(msg);
    }

    public void error(CommandSender sender, String msg) {
        msg(sender, ChatColor.RED + msg);
    }

    public void error(Player player, String msg) {
        msg(player, ChatColor.RED + msg);
    }

    /**
     * Fixed red text, so every command reports a missing permission the same way.
     */
    public void doNotHavePermission(CommandSender sender) {
        error(sender, "You do not have permission to use this command.");
    }

    public void info(CommandSender sender, String msg) {
        msg(sender, ChatColor.GOLD + msg);
    }

    public void info(Player player, String msg) {
        msg(player, ChatColor.GOLD + msg);
    }

    public void good(CommandSender sender, String msg) {
        msg(sender, ChatColor.GREEN + msg);
    }

    public void good(Player player, String msg) {
        msg(player, ChatColor.GREEN + msg);
    }
}
