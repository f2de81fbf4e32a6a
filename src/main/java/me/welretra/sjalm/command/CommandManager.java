/*
 * Builds the three command executors and binds each to the plugin command of the same name.
 */
package me.welretra.sjalm.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.welretra.sjalm.Main;
import me.welretra.sjalm.command.commands.SetJoinMessageCommand;
import me.welretra.sjalm.command.commands.SetLeaveMessageCommand;
import me.welretra.sjalm.command.commands.SetMOTDCommand;

public class CommandManager {

    private List<FormerCommand> commands = new ArrayList<>();

    public CommandManager() {
        commands.add(new SetJoinMessageCommand());
        commands.add(new SetLeaveMessageCommand());
        commands.add(new SetMOTDCommand());
    }

    public void registerCommands() {
        for (FormerCommand command : commands) {
            // getCommand returns null for a name missing from plugin.yml, so a mismatch stops
            // enabling with a NullPointerException.
            Objects.requireNonNull(Main.getInstance().getCommand(command.getName())).setExecutor(command);
        }
    }

}
