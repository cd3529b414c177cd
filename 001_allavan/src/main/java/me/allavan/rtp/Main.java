/*
 * Bukkit plugin entry point: on enable it attaches the rtp and RTPV command executors, registers
 * two listeners and a custom villager entity, then removes every non-player entity from the world
 * "world" except villagers bearing the RTP name.
 */
package me.allavan.rtp;

import me.allavan.Events.Interactions;
import me.allavan.Events.VillagerEvents;
import me.allavan.commands.RTP;
import me.allavan.commands.RTPV;
import me.allavan.utils.CustomVillager;
import me.allavan.utils.NMSUtils;

import net.minecraft.server.v1_8_R1.EntityVillager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	@Override
	public void onEnable() {		
		registerCommands();
		registerEvents();
		new NMSUtils().registerEntity("Villager", 120, EntityVillager.class, CustomVillager.class);
		for(Entity e : Bukkit.getWorld("world").getEntities()) {
			if(e instanceof Player) continue;
			// Calling equals on the constant means villagers with no custom name are removed
			// rather than failing.
			if(e instanceof Villager && VillagerEvents.RTP_NAME.equals(e.getCustomName())) continue;
			e.remove();
		}
	}
	
	@Override
	public void onDisable() {
	}
	
	public void registerCommands() {
		// Both executors and listeners receive this plugin instance.
		this.getCommand("rtp").setExecutor(new RTP(this));
		this.getCommand("RTPV").setExecutor(new RTPV(this));
	}
	
	public void registerEvents() {
		
		PluginManager pm = Bukkit.getServer().getPluginManager();
		pm.registerEvents(new Interactions(this), this);
		pm.registerEvents(new VillagerEvents(this), this);
		
	}

}
