// Stand-in for Bukkit 1.8's org.bukkit.entity.Player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, OfflinePlayer, CommandSender {
    String getName();

    void playSound(Location location, Sound sound, float volume, float pitch);

    boolean performCommand(String command);

    void kickPlayer(String reason);

    Scoreboard getScoreboard();

    void setScoreboard(Scoreboard scoreboard);
}
