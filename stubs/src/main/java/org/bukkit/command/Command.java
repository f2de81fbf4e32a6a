// Stands in for the server API's command, one for each that plugin.yml declares.
package org.bukkit.command;

public class Command {
    private TabExecutor executor;

    public void setExecutor(TabExecutor executor) {
        this.executor = executor;
    }

    public TabExecutor getExecutor() {
        return executor;
    }
}
