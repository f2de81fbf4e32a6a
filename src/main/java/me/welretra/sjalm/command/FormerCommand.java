/*
 * Base for the plugin's commands: subclasses supply the name and the handling, and all of them
 * share tab completion of the message placeholders.
 */
package me.welretra.sjalm.command;

import java.util.List;
import java.util.stream.Stream;

import me.welretra.sjalm.Main;
import me.welretra.sjalm.Messager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;

public abstract class FormerCommand implements TabExecutor {

    protected Messager messager = Messager.getInstance();
    protected Main plugin = Main.getInstance();

    public abstract String getName();

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

    /**
     * Offers the placeholders that start with the word being typed, so "%w" yields "%world%" and
     * an empty word yields all four.
     */
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        return Stream.of("%player%", "%world%", "%group%", "%balance%")
                .filter(placeholder -> placeholder.startsWith(args[args.length - 1])).toList();
    }

}
