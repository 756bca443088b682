// Stand-in for the Bukkit API, which no registry here serves: prints without colour codes.
package org.bukkit.command;

public interface CommandSender {

    default void sendMessage(String message) {
        System.out.println(message.replaceAll("§.", ""));
    }
}
