/*
 * Handles setjoinmessage: senders without sjalm.setjoinmessage are refused, no arguments gets a
 * usage error, and otherwise the words are joined with single spaces into the new join message,
 * which is stored through plugin and echoed to the sender.
 */
package me.welretra.sjalm.command.commands;

import me.welretra.sjalm.command.FormerCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class SetJoinMessageCommand extends FormerCommand {

    @Override
    public String getName() {
        return "setjoinmessage";
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("sjalm.setjoinmessage")) {
            messager.doNotHavePermission(sender);
        } else if (args.length == 0) {
            messager.error(sender, "Usage: /setjoinmessage <message>");
        } else {
            String message = String.join(" ", args);
            plugin.setJoinMessage(message);
            messager.good(sender, "Join message set to: " + message);
        }
        return true;
    }

}
