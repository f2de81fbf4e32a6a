/*
 * Handles setmotd, which runs the same permission and empty-argument checks and then replaces the
 * message of the day with several lines split on pipe characters.
 */
package me.welretra.sjalm.command.commands;

import java.util.Arrays;
import java.util.List;

import me.welretra.sjalm.command.FormerCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class SetMOTDCommand extends FormerCommand {

    @Override
    public String getName() {
        return "setmotd";
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("sjalm.setmotd")) {
            messager.doNotHavePermission(sender);
        } else if (args.length == 0) {
            messager.error(sender, "Usage: /setmotd <line> | <line> ...");
        } else {
            // For example, args [One, |, Two] join to "One | Two" and split to [One, Two]; a
            // leading pipe keeps an empty first line, while trailing pipes add no lines.
            List<String> motd = Arrays.asList(String.join(" ", args).split("\\s*\\|\\s*"));
            plugin.setMotd(motd);
            messager.good(sender, "MOTD set to: " + String.join(" | ", motd));
        }
        return true;
    }

}
