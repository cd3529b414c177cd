/*
 * Turns a held item whose display name begins with the bold red "Devil Wand" prefix into a spell
 * caster. A right click cycles the mode written in the gray suffix of the item's name, and a left
 * click casts the spell named there, with each spell gated by its own Cooldowns key. BloodSpark
 * and Burn act on damageable entities within three blocks of the block the player is looking at.
 * BloodWave starts a per-tick task that walks the player's line of sight through air blocks,
 * withering living entities along the way. The wand's mode is read only from the item's display
 * name, so no per-player mode map is kept.
 */
package me.allavan.events;

import java.util.HashMap;
import java.util.List;

import me.allavan.cloud9.Main;
import me.allavan.utils.Cooldowns;
import me.allavan.utils.InstantFirework;
import me.allavan.utils.ParticleEffect;
import me.allavan.utils.getTargets;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.BlockIterator;

public class DevilWand implements Listener {

    /**
     * Keyed by player name and holding a millisecond timestamp; the left-click check adds
     * cooldownTime to this timestamp to find when the wand may be used again.
     */
    HashMap<String, Long> wandCooldown = new HashMap<String, Long>();
    /**
     * Counted in seconds, because the left-click check adds it to a timestamp that has already
     * been divided by 1000.
     */
    long cooldownTime = 10;
    public Main plugin;

    public DevilWand(Main plugin){
        this.plugin = plugin;
    }

     /**
      * Plays smoke at every block in a box that reaches xRadius and zRadius to each side of loc,
      * but spans only 0 to yRadius above it, so the cloud rises from loc instead of being centred
      * on it. For example, (1, 2, 1) gives x and z from -1 to 1 and y from 0 to 2, which is 3 by 3
      * by 3 = 27 effects.
      */
     public static void smokeField(Location loc, int xRadius, int yRadius, int zRadius) {

        for(int x = -xRadius + loc.getBlockX(); x <= xRadius + loc.getBlockX(); x++) {
            for(int y = 0 + loc.getBlockY(); y <= yRadius + loc.getBlockY(); y++) {
                for(int z = -zRadius + loc.getBlockZ(); z <= zRadius + loc.getBlockZ(); z++) {
                    // Taking the location of the block at these integer coordinates snaps each
                    // effect to the block's corner.
                    Location currentLoc = loc.getWorld().getBlockAt(x,y,z).getLocation();
                    currentLoc.getWorld().playEffect(currentLoc, Effect.SMOKE, BlockFace.UP);
                }
            }
        }
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e){
        Player p = e.getPlayer();

        // Each guard must pass before the next call can be made, since a name can only be read
        // from an item that has meta with a display name. The prefix test uses startsWith so that
        // names carrying a mode suffix still match.
        if (p.getItemInHand() != null) {
            if (p.getItemInHand().hasItemMeta()) {
                if (p.getItemInHand().getItemMeta().hasDisplayName()) {
                    if (p.getItemInHand().getItemMeta().getDisplayName().startsWith(ChatColor.RED + "" + ChatColor.BOLD + "Devil Wand")) {
                        ItemStack wand = p.getItemInHand();
                        // Cancelling the event stops the item's normal right-click use, so the
                        // click only changes the mode.
                        if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
                            e.setCancelled(true);
                            // An exact match means the wand has no mode yet, and this first right
                            // click sets BloodSpark. After that the chain moves BloodSpark to
                            // BloodWave, BloodWave to Burn, and Burn back to BloodSpark. Each
                            // branch returns, so one click moves exactly one step.
                            if (wand.getItemMeta().getDisplayName().equals(ChatColor.RED + "" + ChatColor.BOLD + "Devil Wand")){
                                ItemMeta name = wand.getItemMeta();
                                name.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + "Devil Wand" + ChatColor.GRAY + " (BloodSpark)");
                                wand.setItemMeta(name);
                                return;
                            }
                            if (wand.getItemMeta().getDisplayName().contains("BloodSpark")){
                                ItemMeta name = wand.getItemMeta();
                                name.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + "Devil Wand" + ChatColor.GRAY + " (BloodWave)");
                                wand.setItemMeta(name);
                                return;
                            }
                            if (wand.getItemMeta().getDisplayName().contains("BloodWave")){
                                ItemMeta name = wand.getItemMeta();
                                name.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + "Devil Wand" + ChatColor.GRAY + " (Burn)");
                                wand.setItemMeta(name);
                                return;
                            }
                            if (wand.getItemMeta().getDisplayName().contains("Burn")){
                                ItemMeta name = wand.getItemMeta();
                                name.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + "Devil Wand" + ChatColor.GRAY + " (BloodSpark)");
                                wand.setItemMeta(name);
                                return;
                            }
                        }
                        // A left click casts whichever spell the current name holds. It is
                        // cancelled so it does not also act on the block.
                        if (e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK){
                            e.setCancelled(true);
                            if (wandCooldown.containsKey(p.getName())) {
                                // Both times are truncated to whole seconds before comparing. For
                                // example, with a stored 50,000 ms and a current time of 55,500
                                // ms, the result is 50 + 10 - 55 = 5 seconds left, and the cast is
                                // refused.
                                long secondsLeft = ((wandCooldown.get(p.getName())/1000) + cooldownTime) - (System.currentTimeMillis()/1000);
                                if (secondsLeft > 0) {
                                    p.sendMessage(ChatColor.RED + "You can use the empire wand again in " + ChatColor.YELLOW + secondsLeft + ChatColor.RED + " seconds.");
                                    return;
                                }
                            }
                            // Looks up to 20 blocks ahead. BloodSpark and Burn use this block as
                            // their centre, while BloodWave ignores it and traces from the player
                            // instead.
                            Block b = p.getTargetBlock(null, 20);
                            final Location loc = b.getLocation();
                            // The mode tests are separate ifs, but the right-click cycle writes a
                            // single suffix, so at most one of them matches a cycled name. A name
                            // with no suffix matches none of them and casts nothing.
                            if (wand.getItemMeta().getDisplayName().contains("BloodSpark")){
                                    // The spell fires only when tryCooldown accepts this key with
                                    // 5000 ms. Otherwise the message shows getCooldown divided by
                                    // 1000 as whole seconds, so 3700 ms shows as 3.
                                    if (Cooldowns.tryCooldown(p, "BloodSpark", 5000)) {
                                        // Raising the point by one block puts the firework and the
                                        // damage centre on top of the targeted block rather than
                                        // inside it.
                                        loc.setY(loc.getY() + 1);
                                        InstantFirework.createFireworkEffect(FireworkEffect.builder().flicker(true).trail(true).with(FireworkEffect.Type.BURST).withColor(Color.RED).withFade(Color.MAROON).build(), loc);
                                        // Every entity in the world is checked, and those within a
                                        // 3-block sphere of the raised point take 2.0 damage. The
                                        // caster is not excluded.
                                        List<Entity> near = loc.getWorld().getEntities();
                                        for (Entity en : near) {
                                            if (en.getLocation().distance(loc) <= 3) {
                                                if (en instanceof Damageable) {
                                                    ((Damageable) en).damage(2.0d);
                                                }
                                            }
                                        }
                                    }else {
                                    p.sendMessage (ChatColor.RED + "" + ChatColor.BOLD + "Hey! " + ChatColor.GRAY + "BloodSpark is cooling down! " + ChatColor.RED + ChatColor.BOLD + Cooldowns.getCooldown(p, "BloodSpark") / 1000L + ChatColor.GRAY + " second(s) left.");
                                    }
                            }
                            if (wand.getItemMeta().getDisplayName().contains("BloodWave")){
                                    if (Cooldowns.tryCooldown(p, "BloodWave", 5000)) {
                                        // The iterator starts at the player and follows their
                                        // facing one block at a time. It is final because the
                                        // anonymous task below captures it.
                                        final BlockIterator blockNext = new BlockIterator(p);

                                        // The task first runs one tick after scheduling and then
                                        // runs again every tick, advancing the wave by one block
                                        // on each run.
                                        new BukkitRunnable() {
                                            public int timer = 0;

                                            public void run() {
                                                // The timer is tested before it is incremented. Runs
                                                // with timer values 0 through 20 go ahead, and the
                                                // 22nd run cancels, so the wave covers at most 21
                                                // blocks.
                                                if (this.timer++ > 20) {
                                                    cancel();
                                                    return;
                                                }

                                                if (!blockNext.hasNext()) {
                                                    cancel();
                                                    return;
                                                }

                                                Block next = blockNext.next();
                                                // The wave ends at the first block that is not air,
                                                // so it never passes through solid blocks.
                                                if (next.getType() != Material.AIR) {
                                                    cancel();
                                                    return;
                                                }

                                                try {
                                                    for (Entity entity : getTargets.getTargetList(next.getLocation(), 3)) {
                                                        // Unlike BloodSpark and Burn, this spell skips the
                                                        // caster. Wither lasts 100 ticks, which is 5
                                                        // seconds, at amplifier 2, which is level III.
                                                        if ((entity instanceof LivingEntity) && (entity != p)) {
                                                            ((LivingEntity) entity).addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 100, 2));
                                                        }
                                                    }

                                                    // The smoke column rises three blocks from the
                                                    // current block and spreads one block to each side.
                                                    smokeField(next.getLocation(), 1, 2, 1);
                                                    next.getWorld().playSound(next.getLocation(), Sound.DIG_STONE, 1.0F, 1.0F);
                                                    ParticleEffect.DRIP_LAVA.display(0.1F, 0.1F, 0.1F, 0.1F, 50, next.getLocation(), 18.0D);
                                                    ParticleEffect.CRIT.display(0.1F, 0.1F, 0.1F, 0.1F, 50, next.getLocation(), 18.0D);
                                                } catch (IllegalArgumentException illegalArgumentException) {
                                                    illegalArgumentException.printStackTrace();
                                                } catch (Exception exception) {
                                                    exception.printStackTrace();
                                                }
                                            }
                                        }.runTaskTimer(Main.instance, 1L, 1L);
                                    }else {
                                        p.sendMessage (ChatColor.RED + "" + ChatColor.BOLD + "Hey! " + ChatColor.GRAY + "BloodWave is cooling down! " + ChatColor.RED + ChatColor.BOLD + Cooldowns.getCooldown(p, "BloodWave") / 1000L + ChatColor.GRAY + " second(s) left.");
                                    }
                            }
                            // Burn uses the same raised centre and 3-block radius as BloodSpark,
                            // but sets fire for 100 ticks instead of dealing damage. The
                            // Damageable test only filters which entities are set alight.
                            if (wand.getItemMeta().getDisplayName().contains("Burn")){
                                    if (Cooldowns.tryCooldown(p, "Burn", 5000)) {
                                        loc.setY(loc.getY() + 1);
                                        InstantFirework.createFireworkEffect(FireworkEffect.builder().flicker(true).trail(true).with(FireworkEffect.Type.BALL).withColor(Color.RED).withFade(Color.BLACK).build(), loc);
                                        List<Entity> near = loc.getWorld().getEntities();
                                        for (Entity en : near) {
                                            if (en.getLocation().distance(loc) <= 3) {
                                                if (en instanceof Damageable) {
                                                    en.setFireTicks(100);
                                                }
                                            }
                                        }
                                    }else {
                                        p.sendMessage (ChatColor.RED + "" + ChatColor.BOLD + "Hey! " + ChatColor.GRAY + "Burn is cooling down! " + ChatColor.RED + ChatColor.BOLD + Cooldowns.getCooldown(p, "Burn") / 1000L + ChatColor.GRAY + " second(s) left.");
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
