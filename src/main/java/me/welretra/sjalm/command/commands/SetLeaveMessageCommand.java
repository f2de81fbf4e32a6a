/*
 * Handles setleavemessage with the same steps as the join command: a permission check, a usage
 * error when there are no arguments, and otherwise the space-joined words become the leave
 * message.
 */
package me.welretra.sjalm.command.commands;

import me.welretra.sjalm.command.FormerCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class SetLeaveMessageCommand extends FormerCommand {

    @Override
    public String getName() {
        return "setleavemessage";
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("sjalm.setleavemessage")) {
            messager.doNotHavePermission(sender);
        } else if (args.length == 0) {
            messager.error(sender, "Usage: /setleavemessage <message>");
        } else {
            String message = String.join(" ", args);
            plugin.setLeaveMessage(message);
            messager.good(sender, "Leave message set to: " + message);
        }
        // Returning true on every branch keeps Bukkit from also sending the plugin.yml usage text,
        // since errors already go out through messager.
        return true;
    }

}
