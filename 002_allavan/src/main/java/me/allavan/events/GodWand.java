/*
 * Turns a held item whose display name begins with the bold aqua "God Wand" prefix into a spell
 * caster. A right click cycles the mode in the name's gray suffix through LightSpark, Lightning
 * and Launch, and a left click casts that mode's spell on entities within three blocks of the
 * block the player is looking at. Each spell has its own 5000 ms key in Cooldowns, and the mode
 * itself is read only from the item's display name. The click handling mirrors DevilWand's, so
 * changes to the name format need to keep both the prefix test and the suffix tests matching.
 */
package me.allavan.events;

import java.util.HashMap;
import java.util.List;

import me.allavan.cloud9.Main;
import me.allavan.utils.Cooldowns;
import me.allavan.utils.InstantFirework;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.Vector;

public class GodWand implements Listener {

    HashMap<String, Long> wandCooldown = new HashMap<String, Long>();
    long cooldownTime = 10;
    public Main plugin;

    public GodWand(Main plugin){
        this.plugin = plugin;
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e){
        Player p = e.getPlayer();

        if (p.getItemInHand() != null) {
            if (p.getItemInHand().hasItemMeta()) {
                if (p.getItemInHand().getItemMeta().hasDisplayName()) {
                    // The prefix is matched with startsWith so that names with a mode suffix still
                    // pass. The earlier checks are needed before the name can be read.
                    if (p.getItemInHand().getItemMeta().getDisplayName().startsWith(ChatColor.AQUA + "" + ChatColor.BOLD + "God Wand")) {
                        ItemStack wand = p.getItemInHand();
                        if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
                            e.setCancelled(true);
                            // The first right click on a bare wand sets LightSpark. After that,
                            // each click steps LightSpark to Lightning, Lightning to Launch, and
                            // Launch back to LightSpark, returning after one step. The order of
                            // the tests matters only in that each suffix is tested by its own full
                            // word.
                            if (wand.getItemMeta().getDisplayName().equals(ChatColor.AQUA + "" + ChatColor.BOLD + "God Wand")){
                                ItemMeta name = wand.getItemMeta();
                                name.setDisplayName(ChatColor.AQUA + "" + ChatColor.BOLD + "God Wand" + ChatColor.GRAY + " (LightSpark)");
                                wand.setItemMeta(name);
                                return;
                            }
                            if (wand.getItemMeta().getDisplayName().contains("LightSpark")){
                                ItemMeta name = wand.getItemMeta();
                                name.setDisplayName(ChatColor.AQUA + "" + ChatColor.BOLD + "God Wand" + ChatColor.GRAY + " (Lightning)");
                                wand.setItemMeta(name);
                                return;
                            }
                            if (wand.getItemMeta().getDisplayName().contains("Lightning")){
                                ItemMeta name = wand.getItemMeta();
                                name.setDisplayName(ChatColor.AQUA + "" + ChatColor.BOLD + "God Wand" + ChatColor.GRAY + " (Launch)");
                                wand.setItemMeta(name);
                                return;
                            }
                            if (wand.getItemMeta().getDisplayName().contains("Launch")){
                                ItemMeta name = wand.getItemMeta();
                                name.setDisplayName(ChatColor.AQUA + "" + ChatColor.BOLD + "God Wand" + ChatColor.GRAY + " (LightSpark)");
                                wand.setItemMeta(name);
                                return;
                            }
                        }
                        if (e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK){
                            // Cancelling the event stops the left click from also hitting or
                            // breaking the block.
                            e.setCancelled(true);
                            if (wandCooldown.containsKey(p.getName())) {
                                // Both timestamps are cut to whole seconds first. For example, a
                                // stored 120,900 ms and a current time of 125,000 ms give 120 + 10
                                // - 125 = 5 seconds left, and the cast is refused.
                                long secondsLeft = ((wandCooldown.get(p.getName())/1000) + cooldownTime) - (System.currentTimeMillis()/1000);
                                if (secondsLeft > 0) {
                                    p.sendMessage(ChatColor.RED + "You can use the empire wand again in " + ChatColor.YELLOW + secondsLeft + ChatColor.RED + " seconds.");
                                    return;
                                }
                            }
                            // The block the player looks at, up to 20 blocks away, is the centre
                            // for all three spells.
                            Block b = p.getTargetBlock(null, 20);
                            final Location loc = b.getLocation();
                            if (wand.getItemMeta().getDisplayName().contains("LightSpark")){
                                    // When tryCooldown refuses the cast, the message shows
                                    // getCooldown divided by 1000 as whole seconds.
                                    if (Cooldowns.tryCooldown(p, "LightSpark", 5000)) {
                                        // Raising the point by one block places the effect and the
                                        // damage centre above the targeted block.
                                        loc.setY(loc.getY() + 1);
                                        InstantFirework.createFireworkEffect(FireworkEffect.builder().flicker(true).trail(true).with(FireworkEffect.Type.BURST).withColor(Color.YELLOW).withFade(Color.WHITE).build(), loc);
                                        // Every entity in the world is scanned, and those within a
                                        // 3-block sphere take 2.0 damage. The caster is not
                                        // excluded.
                                        List<Entity> near = loc.getWorld().getEntities();
                                        for (Entity en : near) {
                                            if (en.getLocation().distance(loc) <= 3) {
                                                if (en instanceof Damageable) {
                                                    ((Damageable) en).damage(2.0d);
                                                }
                                            }
                                        }
                                    }else {
                                        p.sendMessage (ChatColor.RED + "" + ChatColor.BOLD + "Hey! " + ChatColor.GRAY + "LightSpark is cooling down! " + ChatColor.RED + ChatColor.BOLD + Cooldowns.getCooldown(p, "LightSpark") / 1000L + ChatColor.GRAY + " second(s) left.");
                                    }
                            }
                            if (wand.getItemMeta().getDisplayName().contains("Lightning")){
                                    if (Cooldowns.tryCooldown(p, "Lightning", 5000)) {
                                        // strikeLightningEffect only shows the bolt without
                                        // dealing damage, so the loop applies 10.0 damage, five
                                        // hearts, itself. The centre here is the targeted block,
                                        // not a point raised above it.
                                        loc.getWorld().strikeLightningEffect(loc);
                                        List<Entity> near = loc.getWorld().getEntities();
                                        for (Entity en : near) {
                                            if (en.getLocation().distance(loc) <= 3) {
                                                if (en instanceof Damageable) {
                                                    ((Damageable) en).damage(10.0);
                                                }
                                            }
                                        }
                                        loc.setY(loc.getY() + 1);
                                    }else {
                                        p.sendMessage (ChatColor.RED + "" + ChatColor.BOLD + "Hey! " + ChatColor.GRAY + "Lightning is cooling down! " + ChatColor.RED + ChatColor.BOLD + Cooldowns.getCooldown(p, "Lightning") / 1000L + ChatColor.GRAY + " second(s) left.");
                                    }
                            }
                            if (wand.getItemMeta().getDisplayName().contains("Launch")){
                                if (Cooldowns.tryCooldown(p, "Launch", 5000)) {
                                    // The centre is raised one block and marked with a ball
                                    // firework before nearby entities are launched.
                                    loc.setY(loc.getY() + 1);
                                    InstantFirework.createFireworkEffect(FireworkEffect.builder().flicker(true).trail(true).with(FireworkEffect.Type.BALL).withColor(Color.YELLOW).withFade(Color.WHITE).build(), loc);
                                    List<Entity> near = loc.getWorld().getEntities();
                                    for (Entity en : near) {
                                        if (en.getLocation().distance(loc) <= 3) {
                                            if (en instanceof Damageable) {
                                                // The new velocity copies the caster's own current X
                                                // and Z and sets Y to 1.5, so when the caster stands
                                                // still, targets go straight up. A caster within 3
                                                // blocks is launched as well.
                                                en.setVelocity(new Vector(p.getVelocity().getX(), 1.5, p.getVelocity().getZ()));
                                            }
                                        }
                                    }
                                }else {
                                    p.sendMessage (ChatColor.RED + "" + ChatColor.BOLD + "Hey! " + ChatColor.GRAY + "Launch is cooling down! " + ChatColor.RED + ChatColor.BOLD + Cooldowns.getCooldown(p, "Launch") / 1000L + ChatColor.GRAY + " second(s) left.");
                                }
                            }
                            if (wand.getItemMeta().getDisplayName().contains("Fireball")){
                            }
                            if (wand.getItemMeta().getDisplayName().contains("Meteor")){
                            }
                            if (wand.getItemMeta().getDisplayName().contains("Freeze")){
                            }
                            if (wand.getItemMeta().getDisplayName().contains("Wolves")){
                            }
                            if (wand.getItemMeta().getDisplayName().contains("Explosive")){
                            }
                            if (wand.getItemMeta().getDisplayName().contains("Kamikaze")){
                            }
                        }
                    }
                }
            }
        }
    }
}
