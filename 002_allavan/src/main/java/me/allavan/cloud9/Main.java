/*
 * Runs a two-team minigame on a Bukkit 1.8 server. On enable it writes default config entries,
 * registers event listeners and starts a once-per-second pregame countdown that waits for at least
 * two players. When that countdown reaches zero, every player in the God and Devils maps held in
 * IntegerData is teleported and equipped, and a second repeating timer starts that swaps the two
 * teams at intervals. Both timers share their counters and the started flag through static fields
 * of IntegerData, and report progress through titles, action-bar packets and the scoreboard
 * handler. Admins use the cloud9 command to store spawn and lobby positions, which the teleport
 * methods read back, and to place a floating text hologram built from armor stands.
 */
package me.allavan.cloud9;

import me.allavan.data.IntegerData;
import me.allavan.events.DevilWand;
import me.allavan.events.GodWand;
import me.allavan.events.OtherEvents;
import me.allavan.events.PlayerInteract;
import me.allavan.events.PlayerJoin;
import me.allavan.scoreboard.ScoreboardHandler;
import me.allavan.utils.titleLib;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point that owns both game timers; the game methods here act on the static team maps
 * and counters in IntegerData rather than on instance state, apart from the two task ids.
 */
public class Main extends JavaPlugin {
	
	  @Override
	  public void onDisable(){
		  
	  }

	  @Override
	  public void onEnable(){
		  // The static instance is set before anything else so listeners and helpers created below
		  // can reach the plugin through it; it is typed as JavaPlugin, not Main.
		  instance = this;
		  // Defaults must be in place before any timer or command reads config values.
		  loadConfiguration();
		  
		  // Each listener receives this plugin; all five are registered before the countdown
		  // starts, so they are active for the whole waiting phase.
		  Bukkit.getPluginManager().registerEvents(new PlayerJoin(this), this);
		  Bukkit.getPluginManager().registerEvents(new PlayerInteract(this), this);
		  Bukkit.getPluginManager().registerEvents(new OtherEvents(this), this);
		  Bukkit.getPluginManager().registerEvents(new GodWand(this), this);
		  Bukkit.getPluginManager().registerEvents(new DevilWand(this), this);

		  

		  
		  // Only the first timer starts here; the team-switch timer is started later from
		  // startGame.
		  CountdownStarter();
		  
		  
	  }
	  
	  /**
	   * Holds the task id returned by the scheduler so the countdown task can cancel itself once
	   * it reaches zero.
	   */
	  int CountdownScheduler = 0;
		/**
		 * Schedules a synchronous task that runs every 20 ticks, first after a 20-tick delay, so
		 * each run is one second at the normal tick rate; because the first run is delayed,
		 * CountdownScheduler is already assigned when the runnable reads it.
		 */
		public final void CountdownStarter() {
			 CountdownScheduler =  Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
				

					@Override
					public void run() {
						// Once started is 1 the task does nothing; it is also cancelled on the
						// same run that sets the flag.
						if(IntegerData.started != 1){
						// With fewer than two players the countdown is neither decremented nor
						// reset, so it pauses and resumes from the same value when a second player
						// joins; the threshold is the literal 2 here, not the Game.MinPlayers
						// config entry.
						if(IntegerData.players < 2){
							updateWaiting();
						}
						else{
						// Zero is checked first, so the game starts on the run after the value
						// reaches zero: from a value n it takes n decrementing runs plus one more,
						// so from 30 the game starts after 31 seconds.
						if(IntegerData.countdown == 0){
							// The flag is set and the task cancelled before startGame, so no later
							// run can start a second game.
							IntegerData.started = 1;
							Bukkit.getScheduler().cancelTask(CountdownScheduler);
							startGame();
						}
						
						else if(IntegerData.countdown == 30){
							// Announced seconds are 30, 10 and 5 down to 2. The title is sent
							// before the decrement, so it shows the current value, while
							// updateHotbar afterwards shows the decremented one. For example, at
							// 10 the title reads "10 Second(s) left!" and the action bar reads
							// "Starting in: 9".
							TitleMessage();
							IntegerData.countdown = IntegerData.countdown - 1;
							updateHotbar();
							}
						
						else if(IntegerData.countdown == 10){
							TitleMessage();
							IntegerData.countdown = IntegerData.countdown - 1;
							updateHotbar();
							}
						
						else if(IntegerData.countdown == 5){
							TitleMessage();
							IntegerData.countdown = IntegerData.countdown - 1;
							updateHotbar();
							}
						
						else if(IntegerData.countdown == 4){
							TitleMessage();
							IntegerData.countdown = IntegerData.countdown - 1;
							updateHotbar();
							}
						
						else if(IntegerData.countdown == 3){
							TitleMessage();
							IntegerData.countdown = IntegerData.countdown - 1;
							updateHotbar();
							}
						
						else if(IntegerData.countdown == 2){
							TitleMessage();
							IntegerData.countdown = IntegerData.countdown - 1;
							updateHotbar();
							}
						
						else if(IntegerData.countdown == 1){
							// At 1 the final message plays a level-up sound instead of the note
							// pling.
							FinalTitleMessage();
							IntegerData.countdown = IntegerData.countdown - 1;
							updateHotbar();
							}
						
						else{
							// Any other value ticks down with only the action bar and scoreboard
							// refresh.
							IntegerData.countdown = IntegerData.countdown - 1;
							updateHotbar();
						}
						}
						}
					}}, 20L, 20L);
		}
		
		 /**
		  * Both teams are equipped and moved before the switch timer starts counting.
		  */
		 public void startGame(){
			 godTP();
			 DevilsTP();
			 TeamSwitching();
		 }
		
		/**
		 * Setting each armor slot to null empties it; the method is static so it needs no plugin
		 * instance.
		 */
		public static void clearArmor(Player p){
			 p.getInventory().setHelmet(null);
			 p.getInventory().setLeggings(null);
			 p.getInventory().setChestplate(null);
			 p.getInventory().setBoots(null);
		 }
		 
		 /**
		  * Iterates over the keys of the God map only, so a player is handled only while the map
		  * contains them; each call re-teleports and re-equips every current member, not just
		  * newly added ones.
		  */
		 public void godTP(){
			 for(Player p : IntegerData.God.keySet()){
				 // The spawn is built in the player's own current world, since only coordinates
				 // and angles are stored in config; an unset key reads as 0.
				 Location loc = new Location(p.getWorld(), getConfig().getDouble("spawngod.X"), getConfig().getDouble("spawngod.Y"), getConfig().getDouble("spawngod.Z"));
				 // Pitch and yaw are stored as doubles and narrowed back to float for Location.
				 loc.setPitch((float) getConfig().getDouble("spawngod.Pitch"));
				 loc.setYaw((float) getConfig().getDouble("spawngod.Yaw"));
				 p.teleport(loc);
				 // Inventory and armor are wiped first, so repeated calls replace the kit instead
				 // of adding duplicates to it.
				 p.getInventory().clear();
				 clearArmor(p);
				 // The wand is a blaze rod carrying a bold aqua display name set through its
				 // ItemMeta, which must be written back with setItemMeta to take effect.
				 ItemStack GodTeam = new ItemStack(Material.BLAZE_ROD, 1);
				    ItemMeta GodTeamMeta = GodTeam.getItemMeta();
				    GodTeamMeta.setDisplayName(ChatColor.AQUA + "" + ChatColor.BOLD + "God Wand");
				    GodTeam.setItemMeta(GodTeamMeta);
				    p.getInventory().addItem(GodTeam);
				    
				    ItemStack GodSword = new ItemStack(Material.DIAMOND_SWORD, 1);
				    ItemMeta GodSwordMeta = GodSword.getItemMeta();
				    GodSwordMeta.setDisplayName(ChatColor.GRAY + "" + ChatColor.BOLD + "God Sword");
				    GodSword.setItemMeta(GodSwordMeta);
				    p.getInventory().addItem(GodSword);
				    
				    // Armor goes straight into the armor slots rather than through addItem, so it
				    // is worn at once.
				    ItemStack Boots = new ItemStack(Material.DIAMOND_BOOTS, 1);
			        ItemStack Leggings = new ItemStack(Material.DIAMOND_LEGGINGS, 1);
			        ItemStack Chestplate = new ItemStack(Material.DIAMOND_CHESTPLATE, 1);
			        ItemStack Helmet = new ItemStack(Material.DIAMOND_HELMET, 1);
			        p.getInventory().setBoots(Boots);
			        p.getInventory().setLeggings(Leggings);
			        p.getInventory().setChestplate(Chestplate);
			        p.getInventory().setHelmet(Helmet);
				    
			 }
			 
		 }
		 
		 /**
		  * Same flow as godTP but for the Devils map, reading the spawndevil keys and handing out
		  * a nether wart wand, a sword, a pickaxe and chainmail armor.
		  */
		 public void DevilsTP(){
			 for(Player p : IntegerData.Devils.keySet()){
				 Location loc = new Location(p.getWorld(), getConfig().getDouble("spawndevil.X"), getConfig().getDouble("spawndevil.Y"), getConfig().getDouble("spawndevil.Z"));
				 loc.setPitch((float) getConfig().getDouble("spawndevil.Pitch"));
				 loc.setYaw((float) getConfig().getDouble("spawndevil.Yaw"));
				 p.teleport(loc);
				 p.getInventory().clear();
				 clearArmor(p);
				 
				 ItemStack DevilTeam = new ItemStack(Material.NETHER_STALK, 1);
				    ItemMeta DevilTeamMeta = DevilTeam.getItemMeta();
				    DevilTeamMeta.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + "Devil Wand");
				    DevilTeam.setItemMeta(DevilTeamMeta);
				    p.getInventory().addItem(DevilTeam);
				    
				    ItemStack DevilSword = new ItemStack(Material.DIAMOND_SWORD, 1);
				    ItemMeta DevilSwordMeta = DevilSword.getItemMeta();
				    DevilSwordMeta.setDisplayName(ChatColor.GRAY + "" + ChatColor.BOLD + "Devil Sword");
				    DevilSword.setItemMeta(DevilSwordMeta);
				    p.getInventory().addItem(DevilSword);
				    
				    // Devils get a third named tool that gods do not.
				    ItemStack DevilPickaxe = new ItemStack(Material.DIAMOND_PICKAXE, 1);
				    ItemMeta DevilPickaxeMeta = DevilPickaxe.getItemMeta();
				    DevilPickaxeMeta.setDisplayName(ChatColor.GRAY + "" + ChatColor.BOLD + "Devil Pickaxe");
				    DevilPickaxe.setItemMeta(DevilPickaxeMeta);
				    p.getInventory().addItem(DevilPickaxe);
				    
				    ItemStack Boots = new ItemStack(Material.CHAINMAIL_BOOTS, 1);
			        ItemStack Leggings = new ItemStack(Material.CHAINMAIL_LEGGINGS, 1);
			        ItemStack Chestplate = new ItemStack(Material.CHAINMAIL_CHESTPLATE, 1);
			        ItemStack Helmet = new ItemStack(Material.CHAINMAIL_HELMET, 1);
			        p.getInventory().setBoots(Boots);
			        p.getInventory().setLeggings(Leggings);
			        p.getInventory().setChestplate(Chestplate);
			        p.getInventory().setHelmet(Helmet);
			 }
		 }
		 
		 /**
		  * Task id of the team-switch timer; this class stores it but does not cancel that task,
		  * so once started it repeats while the plugin runs.
		  */
		 int TeamSwitchingScheduler = 0;
		 
		 /**
		  * Static handle to the running plugin, assigned first thing in onEnable.
		  */
		 public static JavaPlugin instance;

		    /**
		     * Second one-second timer, started by startGame, which counts
		     * IntegerData.switchCountdown down and swaps the teams each time it reaches zero; each
		     * call schedules another timer that shares the same counter and overwrites the stored
		     * id.
		     */
		    public void TeamSwitching(){
		    	 TeamSwitchingScheduler =  Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
					

						@Override
						public void run() {
							// Below two players the switch counter freezes at its current value
							// while the task keeps running.
							if(IntegerData.players >= 2){
							// On zero, the new memberships are captured by name while the old maps
							// are still intact; the maps are then emptied 10 ticks later and
							// refilled 20 ticks later.
							if(IntegerData.switchCountdown == 0){
								// Both name lists are cleared first so names from the previous
								// switch cannot carry over.
								IntegerData.godsswitch.clear();
								IntegerData.devilsswitch.clear();
								// Gods' names go into devilsswitch and devils' names into
								// godsswitch, which is what makes the swap.
								switchingTeamsGod();
								switchingTeamsDevils();
								
								//TP gods to devils and devils to gods
								Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable(){

									@Override
									public void run() {
										//Clear both teams
										IntegerData.God.clear();
										// Between this clear at tick 10 and the refill at tick 20
										// both team maps are empty, so anything reading them in
										// that half-second sees no players on either side.
										IntegerData.Devils.clear();
										
										
									}}, 10L);
								
								Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable(){

									@Override
									public void run() {
										// Refilling matches the name lists against online players,
										// so anyone who left during the delay is dropped from both
										// teams.
										finalSwitchingGod();
										finalSwitchingDevils();
									}}, 20L);
								
								
								// The counter is reset on the same run, before the delayed tasks
								// fire; from 120 the next zero is handled 121 runs later, since
								// the run that sees 0 is counted too.
								IntegerData.switchCountdown = 120;
							}
							
							else if(IntegerData.switchCountdown == 30){
								// Same announced seconds as the start countdown, but at 1 the
								// ordinary switch title is used and no sound plays.
								TitleMessageSwitch();
								IntegerData.switchCountdown = IntegerData.switchCountdown - 1;
								updateHotbarSwitch();
								}
							
							else if(IntegerData.switchCountdown == 10){
								TitleMessageSwitch();
								IntegerData.switchCountdown = IntegerData.switchCountdown - 1;
								updateHotbarSwitch();
								}
							
							else if(IntegerData.switchCountdown == 5){
								TitleMessageSwitch();
								IntegerData.switchCountdown = IntegerData.switchCountdown - 1;
								updateHotbarSwitch();
								}
							
							else if(IntegerData.switchCountdown == 4){
								TitleMessageSwitch();
								IntegerData.switchCountdown = IntegerData.switchCountdown - 1;
								updateHotbarSwitch();
								}
							
							else if(IntegerData.switchCountdown == 3){
								TitleMessageSwitch();
								IntegerData.switchCountdown = IntegerData.switchCountdown - 1;
								updateHotbarSwitch();
								}
							
							else if(IntegerData.switchCountdown == 2){
								TitleMessageSwitch();
								IntegerData.switchCountdown = IntegerData.switchCountdown - 1;
								updateHotbarSwitch();
								}
							
							else if(IntegerData.switchCountdown == 1){
								TitleMessageSwitch();
								IntegerData.switchCountdown = IntegerData.switchCountdown - 1;
								updateHotbarSwitch();
								}
							else{
								// Seconds that are not announced only refresh the action bar;
								// unlike the start countdown, the scoreboard is not updated here.
								IntegerData.switchCountdown = IntegerData.switchCountdown - 1;
								updateHotbarSwitch();
							}
							}
						}}, 20L, 20L);	    		
			 
		    }
		    
		    /**
		     * Fills devilsswitch with the names of everyone currently in God; it only adds, so the
		     * list must have been cleared beforehand.
		     */
		    public void switchingTeamsGod(){
		    	//Loop through the gods
		    	
		    for(Player p : IntegerData.God.keySet()){
		    	
		    	//Add to the devils switch
		    	IntegerData.devilsswitch.add(p.getName());
		    }
		    }
		    

		    
		    /**
		     * Mirror of switchingTeamsGod: current devils become the names that will join God.
		     */
		    public void switchingTeamsDevils(){
		    	for(Player p : IntegerData.Devils.keySet()){

		    		IntegerData.godsswitch.add(p.getName());
		    	}
		    }

		    
		    
		    /**
		     * TP ARRAYLIST TO GOD SPAWN (join god)
		     */
		    
		    
		    public void finalSwitchingGod(){
		    	// Players are looked up by name among those online because the maps keyed by
		    	// Player were cleared; map keys are unique, so a player is added once even if
		    	// their name is listed more than once.
		    	for(Player p : Bukkit.getOnlinePlayers()){
		    		if(IntegerData.godsswitch.contains(p.getName())){
		    			// The map is used as a set: only keys matter and the value stays null.
		    			IntegerData.God.put(p, null);
		    			// godTP runs once per matching player and each run processes the whole God
		    			// map, so with three switched players the first one added is teleported
		    			// and re-equipped three times; all end with the same kit.
		    			godTP();
		    		}
		    	}
		    }
		    
		    /**
		     * Same as finalSwitchingGod, for the Devils map and the devil spawn.
		     */
		    public void finalSwitchingDevils(){
		    	for(Player p : Bukkit.getOnlinePlayers()){
		    		if(IntegerData.devilsswitch.contains(p.getName())){
		    			IntegerData.Devils.put(p, null);
		    			DevilsTP();
		    		}
		    	}
		    }
		    
		    
		    
		    /**
		     * Sends a title with the current countdown to every online player and plays a note
		     * pling.
		     */
		    public void TitleMessage() {
		        for (Player p : Bukkit.getOnlinePlayers()) {

		            // The countdown is read before the caller decrements it; the three numbers are
		            // passed to titleLib unchanged.
		            titleLib.TitleLib(p, PacketPlayOutTitle.EnumTitleAction.TITLE, IntegerData.countdown + " Second(s) left!", 10, 5 , 5, ChatColor.GOLD);
		            // World.playSound is heard by nearby players, not only p, so when several
		            // players stand together each hears one pling per player.
		            p.getWorld().playSound(p.getLocation(), Sound.NOTE_PLING, 1F, 1F);
		            
		        }
		    }
		    
		    /**
		     * Switch-timer variant of TitleMessage, without a sound.
		     */
		    public void TitleMessageSwitch() {
		        for (Player p : Bukkit.getOnlinePlayers()) {

		            titleLib.TitleLib(p, PacketPlayOutTitle.EnumTitleAction.TITLE, IntegerData.switchCountdown + " Second(s) till switch!", 10, 5 , 5, ChatColor.GOLD);
		            
		        }
		    }
		    
		    /**
		     * Same title as TitleMessage, used only when the countdown is 1, with a level-up sound
		     * instead.
		     */
		    public void FinalTitleMessage() {
		        for (Player p : Bukkit.getOnlinePlayers()) {

		            titleLib.TitleLib(p, PacketPlayOutTitle.EnumTitleAction.TITLE, IntegerData.countdown + " Second(s) left!", 10, 5 , 5, ChatColor.GOLD);
		            p.getWorld().playSound(p.getLocation(), Sound.LEVEL_UP, 1F, 1F);
		            
		            }
		        }
		    

		    /**
		     * Builds the chat packet directly through the 1.8 server classes, so it works only on
		     * that server version and only for a CraftPlayer.
		     */
		    public static void sendActionBar(Player player, String message) {
	    		CraftPlayer p = (CraftPlayer) player;
	    	    // The message is spliced into a JSON text component without escaping, so it must
	    	    // not contain a double quote or a backslash; section-sign colour codes pass
	    	    // through and render as colours.
	    	    IChatBaseComponent cbc = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + message + "\"}");
	    	    // Position byte 2 places the text in the action bar above the hotbar rather than
	    	    // in chat.
	    	    PacketPlayOutChat ppoc = new PacketPlayOutChat(cbc, (byte) 2);
	    	    p.getHandle().playerConnection.sendPacket(ppoc);


	    	}
		    
		    /**
		     * Per-second status during the start countdown: an action bar with the player count
		     * and the already decremented countdown, plus the scoreboard from ScoreboardHandler.
		     */
		    public void updateHotbar(){
		        for (Player p : Bukkit.getOnlinePlayers()) {
		        	
		        	 sendActionBar(p, ChatColor.YELLOW + "Players: " + ChatColor.WHITE + ChatColor.BOLD + IntegerData.players + ChatColor.AQUA + " - " + ChatColor.YELLOW + "Starting in: "+ ChatColor.WHITE + ChatColor.BOLD + IntegerData.countdown);
		        	 ScoreboardHandler.addScoreboard(p);
		        	
		        }
		 }
		    
		    /**
		     * Shown instead of updateHotbar while fewer than two players are present.
		     */
		    public void updateWaiting(){
		        for (Player p : Bukkit.getOnlinePlayers()) {
		        	
		        	 sendActionBar(p, ChatColor.YELLOW + "Players: " + ChatColor.WHITE + ChatColor.BOLD + IntegerData.players + ChatColor.AQUA + " - " + ChatColor.YELLOW + "Status: "+ ChatColor.WHITE + ChatColor.BOLD + "Waiting for players");
		        	 ScoreboardHandler.addScoreboard(p);
		        	
		        }
		 }
		    
		    /**
		     * Status during the switch timer; unlike the other two methods it leaves the
		     * scoreboard alone.
		     */
		    public void updateHotbarSwitch(){
		        for (Player p : Bukkit.getOnlinePlayers()) {
		        	
		        	 sendActionBar(p, ChatColor.YELLOW + "Players: " + ChatColor.WHITE + ChatColor.BOLD + IntegerData.players + ChatColor.AQUA + " - " + ChatColor.YELLOW + "Switch in: "+ ChatColor.WHITE + ChatColor.BOLD + IntegerData.switchCountdown);
		        	
		        }
		 }
		    
		    /**
		     * Field initializers run during construction, before Bukkit calls onEnable, so this
		     * field is set whenever the scheduler calls above use it.
		     */
		    Plugin plugin = this;
		    
		    

		    /**
		     * Registers defaults for messages, hologram lines, the player minimum and scoreboard
		     * labels, then saves, so config.yml gains every missing key while values already set
		     * are kept. The lobby and spawn keys get no defaults and appear only once an admin
		     * sets them.
		     */
		    public void loadConfiguration(){

		        // With copyDefaults on, the defaults added below are merged into the saved file;
		        // it is set again just before saving.
		        plugin.getConfig().options().copyDefaults(true);
		        String Joined = "Messages.ServerJoin";
		        String Begun = "Messages.GameAlreadyBegun";		
		        String StartingIn = "Messages.StartingIn";
		        
		        String MinPlayers = "Game.MinPlayers";
		        
		        String H1 = "Hologram.1";
		        String H2 = "Hologram.2";
		        String H3 = "Hologram.3";
		        String H4 = "Hologram.4";
		        String H5 = "Hologram.5";
		        
		        String H6 = "Hologram.6";
		        
		        String SBTitle = "Scoreboard.Title";
		        String SBStartIn = "Scoreboard.StartIn";
		        String SBPlayers = "Scoreboard.Players";
		        
		        // The strings keep '&' colour codes, which are converted with
		        // translateAlternateColorCodes where they are used, as the hologram command does.
		        plugin.getConfig().addDefault(Joined,         "&5[&b&lCloud9&5] [player] joined Cloud9");
		        plugin.getConfig().addDefault(Begun,          "&bCloud9 has already begun! Please come back later.");
		        plugin.getConfig().addDefault(StartingIn,        "&5[&b&lCloud9&5] Cloud9 will start in [countdown] second(s)");
		        
		        plugin.getConfig().addDefault(H1,"&7              -=&5[&b&lCloud9&5]&7=-              ");
		        plugin.getConfig().addDefault(H2,"&ePut information about the game Cloud9 here");
		        plugin.getConfig().addDefault(H3,"&ePut information about the game Cloud9 here");
		        plugin.getConfig().addDefault(H4,"&ePut information about the game Cloud9 here");
		        plugin.getConfig().addDefault(H5,"&ePut information about the game Cloud9 here");
		        plugin.getConfig().addDefault(H6,"&7              -=&5[&b&lCloud9&5]&7=-              ");
		        
		        // Stored as a number; the countdowns in this class compare against their own
		        // literal 2 instead.
		        plugin.getConfig().addDefault(MinPlayers,   2);
		        
		        plugin.getConfig().addDefault(SBTitle,      "&5[&b&lCloud9&5]");
		        plugin.getConfig().addDefault(SBStartIn,    "&eStarting in:");
		        plugin.getConfig().addDefault(SBPlayers,    "&ePlayers:");
		        
		        plugin.getConfig().options().copyDefaults(true);
		        // Saving writes the merged defaults to disk.
		        plugin.saveConfig();
		    }
		    
		  
		  /**
		   * Handles only the cloud9 command from players and returns true on every path, so Bukkit
		   * never prints the usage text; unknown subcommands or extra arguments do nothing.
		   */
		  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
		  {
		    // Console senders are refused before the cast to Player below.
		    if (!(sender instanceof Player)) {
		      sender.sendMessage(ChatColor.RED + " console can't run  commands of  plugin!");
		      return true;
		    }
		    Player p = (Player)sender;
		    
		    if (cmd.getName().equalsIgnoreCase("cloud9"))
		    {
		      // With no arguments, the same help text as the help subcommand is shown.
		      if (args.length == 0)
		      {
		    	// /cloud9
		    	  
		    	  
		        p.sendMessage(ChatColor.GRAY + "-==============" + ChatColor.LIGHT_PURPLE +  "✦"+ ChatColor.GOLD + ChatColor.BOLD + "Cloud9" + ChatColor.LIGHT_PURPLE +"✦" + ChatColor.GRAY + "==============-");
		        p.sendMessage(ChatColor.YELLOW + "" + ChatColor.BOLD + "/Cloud9 " + ChatColor.GRAY + "- Tutorial about Cloud9");
		        p.sendMessage(ChatColor.YELLOW + "" + ChatColor.BOLD + "/Cloud9 help " + ChatColor.GRAY + "- Help command.");
		        p.sendMessage(ChatColor.YELLOW + "" + ChatColor.BOLD + "/Cloud9 setlobby " + ChatColor.GRAY + "- Set lobby location.");
		        p.sendMessage(ChatColor.YELLOW + "" + ChatColor.BOLD + "/Cloud9 setspawngod " + ChatColor.GRAY + "- Set spawn location.");
		        p.sendMessage(ChatColor.YELLOW + "" + ChatColor.BOLD + "/Cloud9 setspawndevil " + ChatColor.GRAY + "- Set spawn location.");
		        p.sendMessage(ChatColor.YELLOW + "" + ChatColor.BOLD + "/Cloud9 hologram " + ChatColor.GRAY + "- Spawn a hologram");
		        p.sendMessage(ChatColor.GRAY + "-==============" + ChatColor.LIGHT_PURPLE +  "✦"+ ChatColor.GOLD + ChatColor.BOLD + "Cloud9" + ChatColor.LIGHT_PURPLE +"✦" + ChatColor.GRAY + "==============-");



		        
		      }
		      else if (args.length == 1)
		      {
		    	// /cloud9 <subcommand>
		    	  
		        if (args[0].equalsIgnoreCase("setlobby"))
		        {
		          // Without cloud9.admin the setter silently does nothing.
		          if (p.hasPermission("cloud9.admin"))
		          {
		            p.sendMessage(ChatColor.GREEN + "Lobby location has been set!");
		            // Only coordinates and angles are stored, not the world, so godTP and DevilsTP
		            // rebuild spawns in each player's current world; the lobby keys are not read
		            // in this class.
		            getConfig().set("lobby.X", p.getLocation().getX());
		            getConfig().set("lobby.Y", p.getLocation().getY());
		            getConfig().set("lobby.Z", p.getLocation().getZ());
		            getConfig().set("lobby.Pitch", p.getLocation().getPitch());
		            getConfig().set("lobby.Yaw", p.getLocation().getYaw());
		            
		            // saveConfig writes config.yml and reloadConfig reads it back, so later
		            // getConfig calls see the file's contents.
		            saveConfig();
		            reloadConfig();
		            p.playSound(p.getLocation(), Sound.NOTE_PLING, 1.0F, 1.0F);
		          }
		        }
		        
		       else if (args[0].equalsIgnoreCase("setspawngod"))
		        {
		          if (p.hasPermission("cloud9.admin"))
		          {
		            p.sendMessage(ChatColor.GREEN + "Spawn location for god team has been set.");
		            getConfig().set("spawngod.X", p.getLocation().getX());
		            getConfig().set("spawngod.Y", p.getLocation().getY());
		            getConfig().set("spawngod.Z", p.getLocation().getZ());
		            getConfig().set("spawngod.Pitch", p.getLocation().getPitch());
		            getConfig().set("spawngod.Yaw", p.getLocation().getYaw());
		            
		            saveConfig();
		            reloadConfig();
		            p.playSound(p.getLocation(), Sound.NOTE_PLING, 1.0F, 1.0F);
		          }
		        }
		        
		       else if (args[0].equalsIgnoreCase("setspawndevil"))
		        {
		          if (p.hasPermission("cloud9.admin"))
		          {
		            p.sendMessage(ChatColor.GREEN + "Spawn location for the devil team has been set.");
		            getConfig().set("spawndevil.X", p.getLocation().getX());
		            getConfig().set("spawndevil.Y", p.getLocation().getY());
		            getConfig().set("spawndevil.Z", p.getLocation().getZ());
		            getConfig().set("spawndevil.Pitch", p.getLocation().getPitch());
		            getConfig().set("spawndevil.Yaw", p.getLocation().getYaw());
		            
		            saveConfig();
		            reloadConfig();
		            p.playSound(p.getLocation(), Sound.NOTE_PLING, 1.0F, 1.0F);
		          }
		        }
		        
		        
		       else if (args[0].equalsIgnoreCase("help"))
		        {
		        	p.sendMessage(ChatColor.GRAY + "-==============" + ChatColor.LIGHT_PURPLE +  "✦"+ ChatColor.GOLD + ChatColor.BOLD + "Cloud9" + ChatColor.LIGHT_PURPLE +"✦" + ChatColor.GRAY + "==============-");
		 	        p.sendMessage(ChatColor.YELLOW + "" + ChatColor.BOLD + "/Cloud9 " + ChatColor.GRAY + "- Tutorial about Cloud9");
		 	        p.sendMessage(ChatColor.YELLOW + "" + ChatColor.BOLD + "/Cloud9 help " + ChatColor.GRAY + "- Help command.");
		 	        p.sendMessage(ChatColor.YELLOW + "" + ChatColor.BOLD + "/Cloud9 setlobby " + ChatColor.GRAY + "- Set lobby location.");
		 	        p.sendMessage(ChatColor.YELLOW + "" + ChatColor.BOLD + "/Cloud9 setspawngod " + ChatColor.GRAY + "- Set spawn location.");
		 	        p.sendMessage(ChatColor.YELLOW + "" + ChatColor.BOLD + "/Cloud9 setspawndevil " + ChatColor.GRAY + "- Set spawn location.");
		 	        p.sendMessage(ChatColor.YELLOW + "" + ChatColor.BOLD + "/Cloud9 hologram " + ChatColor.GRAY + "- Spawn a hologram");
		 	        p.sendMessage(ChatColor.GRAY + "-==============" + ChatColor.LIGHT_PURPLE +  "✦"+ ChatColor.GOLD + ChatColor.BOLD + "Cloud9" + ChatColor.LIGHT_PURPLE +"✦" + ChatColor.GRAY + "==============-");
		          }
		       else if (args[0].equalsIgnoreCase("hologram"))
		        {
		          if (p.hasPermission("cloud9.admin"))
		          {

	 		            // Moves the player two blocks up, snapped to whole block coordinates; the
	 		            // new Location has no yaw or pitch, so the player's facing is reset to 0.
	 		            p.teleport(new Location(p.getWorld(), p.getLocation().getBlockX(), p.getLocation().getBlockY()+2, p.getLocation().getBlockZ()));
	 		            
    					// The lines stack 0.3 blocks apart, going down from the player's new
    					// position. A player at Y 64 is lifted to Y 66, and the six stands sit at
    					// 66.0, 65.7, 65.4, 65.1, 64.8 and 64.5, with Hologram.1 on top.
    					Location location1 = new Location(p.getWorld(),p.getLocation().getBlockX(), p.getLocation().getBlockY(), p.getLocation().getBlockZ());
    					Location location2 = new Location(p.getWorld(),p.getLocation().getBlockX(), p.getLocation().getBlockY() -.3, p.getLocation().getBlockZ());
    					Location location3 = new Location(p.getWorld(),p.getLocation().getBlockX(), p.getLocation().getBlockY()-.6, p.getLocation().getBlockZ());
    					Location location4 = new Location(p.getWorld(),p.getLocation().getBlockX(), p.getLocation().getBlockY()-.9, p.getLocation().getBlockZ());
    					Location location5 = new Location(p.getWorld(),p.getLocation().getBlockX(), p.getLocation().getBlockY() - 1.2, p.getLocation().getBlockZ());
    					Location location6 = new Location(p.getWorld(),p.getLocation().getBlockX(), p.getLocation().getBlockY()-1.5, p.getLocation().getBlockZ());
    		
    	        		// All six stands are spawned through location1's world, which is the
    	        		// player's world for every location.
    	        		ArmorStand as1 = (ArmorStand) location1.getWorld().spawnEntity(location1, EntityType.ARMOR_STAND);
    	        		ArmorStand as2 = (ArmorStand) location1.getWorld().spawnEntity(location2, EntityType.ARMOR_STAND);
    	        	    ArmorStand as3 = (ArmorStand) location1.getWorld().spawnEntity(location3, EntityType.ARMOR_STAND);
    	        	    ArmorStand as4 = (ArmorStand) location1.getWorld().spawnEntity(location4, EntityType.ARMOR_STAND);
    	        	    ArmorStand as5 = (ArmorStand) location1.getWorld().spawnEntity(location5, EntityType.ARMOR_STAND);
    	        	    ArmorStand as6 = (ArmorStand) location1.getWorld().spawnEntity(location6, EntityType.ARMOR_STAND);
    	        	    
    	        	    
    	        	    
    	        	    // The lines come from the Hologram keys that loadConfiguration filled with
    	        	    // defaults.
    	        	    String line1 = this.getConfig().getString("Hologram.1");
    	        	    String line2 = this.getConfig().getString("Hologram.2");
    	        	    String line3 = this.getConfig().getString("Hologram.3");
    	        	    String line4 = this.getConfig().getString("Hologram.4");
    	        	    String line5 = this.getConfig().getString("Hologram.5");
    	        	    String line6 = this.getConfig().getString("Hologram.6");

    	        	    line1 = ChatColor.translateAlternateColorCodes('&', line1);
    	        	    line2 = ChatColor.translateAlternateColorCodes('&', line2);
    	        	    line3 = ChatColor.translateAlternateColorCodes('&', line3);
    	        	    line4 = ChatColor.translateAlternateColorCodes('&', line4);
    	        	    line5 = ChatColor.translateAlternateColorCodes('&', line5);
    	        	    line6 = ChatColor.translateAlternateColorCodes('&', line6);
    	        	   
    	        	    
    	        	    
    	        	    
    	        	    
    	        	    // Each stand is invisible and unaffected by gravity, with only its custom
    	        	    // name showing, so the name floats as a line of text; the stands are not
    	        	    // tracked, so each run of the command adds another set.
    	        	    as1.setGravity(false);
    	        	    as1.setCanPickupItems(false);
    	        	    as1.setCustomName(line1); 
    	        	    as1.setCustomNameVisible(true);
    	        	    as1.setVisible(false);
    	        	    
    	        	    as2.setGravity(false);
    	        	    as2.setCanPickupItems(false);
    	        	    as2.setCustomName(line2);
    	        	    as2.setCustomNameVisible(true);
    	        	    as2.setVisible(false);
    	        	    
    	        	    as3.setGravity(false);
    	        	    as3.setCanPickupItems(false);
    	        	    as3.setCustomName(line3);
   	        	    	as3.setCustomNameVisible(true);
   	        	    	as3.setVisible(false);
    	        	    
   	        	    	as4.setGravity(false);
    	        	    as4.setCanPickupItems(false);
   	        	    	as4.setCustomName(line4);
   	        	    	as4.setCustomNameVisible(true);
   	        	    	as4.setVisible(false);
   	        	    	
   	        	    	as5.setGravity(false);	
   	        	    	as5.setCanPickupItems(false);
   	        	    	as5.setCustomName(line5);
   	        	    	as5.setCustomNameVisible(true);
   	        	    	as5.setVisible(false);
   	        	    	
   	        	    	as6.setGravity(false);
   	        	    	as6.setCanPickupItems(false);
   	        	    	as6.setCustomName(line6);	
   	        	    	as6.setCustomNameVisible(true);
   	        	    	as6.setVisible(false);

		          }
		        }
		        
		      }
		    }
		    // true tells Bukkit the command was handled.
		    return true;
		  }
}
