/*
 * Builds a sidebar scoreboard showing configured labels, the current countdown and player count,
 * then assigns it to one player. The static method reads config through the shared Main.instance,
 * not the constructor's plugin field. Each call creates a new scoreboard, so values are a snapshot
 * taken at call time.
 */
package me.allavan.scoreboard;

import me.allavan.cloud9.Main;
import me.allavan.data.IntegerData;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreboardHandler {
	
	  public Main plugin;

	  public ScoreboardHandler(Main plugin) {
	    this.plugin = plugin;
	  }
	  
	  @SuppressWarnings("deprecation")
	public static void addScoreboard(Player p){
		  String title = Main.instance.getConfig().getString("Scoreboard.Title");
		  // Converts '&' colour codes in the config text into Minecraft colour codes.
		  title = ChatColor.translateAlternateColorCodes('&', title);
		  
		   String startin = Main.instance.getConfig().getString("Scoreboard.StartIn");
		      startin = ChatColor.translateAlternateColorCodes('&', startin);
		      
		      String joined = Main.instance.getConfig().getString("Scoreboard.Players");
		      joined = ChatColor.translateAlternateColorCodes('&', joined);
		      
		      
		      Scoreboard b = Bukkit.getScoreboardManager().getNewScoreboard();
		      
		      Objective obj = b.registerNewObjective("Cloud9", "dummy");
		      obj.setDisplayName(title);
		      
		      // Each sidebar row is an entry named by the given text, so the label itself is the
		      // row.
		      Score Startingin = obj.getScore(Bukkit.getOfflinePlayer(startin));
		      Score players = obj.getScore(Bukkit.getOfflinePlayer(joined));
		      Score count = obj.getScore(Bukkit.getOfflinePlayer("" + ChatColor.GRAY + IntegerData.countdown));
		      Score amount = obj.getScore(Bukkit.getOfflinePlayer("" + ChatColor.GRAY + IntegerData.players));
		      // Colour-only names show as blank spacer rows; different colours keep them separate
		      // entries.
		      Score clear = obj.getScore(Bukkit.getOfflinePlayer("" + ChatColor.RED + ChatColor.BOLD));
		      Score clear2 = obj.getScore(Bukkit.getOfflinePlayer("" + ChatColor.GREEN + ChatColor.BOLD));
		      obj.getScore(Bukkit.getOfflinePlayer("" + ChatColor.YELLOW + ChatColor.BOLD));
		      
		      

		          // Higher scores sit higher: start label 10, countdown 9, blank 8, players label
		          // 7, count 5, blank 4.
		          Startingin.setScore(10);
		          count.setScore(9);
		          clear.setScore(8);
		          players.setScore(7);
		          amount.setScore(5);
		          clear2.setScore(4);
		         
		  
		          obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		          p.setScoreboard(b);
	  }
	  
	}
