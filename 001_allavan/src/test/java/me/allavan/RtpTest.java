/*
 * Checks the RTP plug-in end to end through ServerFixture: run feeds it script lines such as "join
 * Steve", "Steve /rtp" or "Steve click 20" and returns the logged output as one string for the
 * assertions to search. Meanwhile server, player and Economy expose the resulting world, player
 * and balance state. The tests cover entity clean-up on reload, the menu layout, each tier's
 * permission and price, the /RTPV villager and how it answers clicks, hits and pushes, and
 * CustomVillager's place under the villager's name and id.
 */
package me.allavan;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.earth2me.essentials.api.Economy;

import net.minecraft.server.v1_8_R1.EntityTypes;
import net.minecraft.server.v1_8_R1.EntityVillager;
import net.minecraft.server.v1_8_R1.World;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R1.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.potion.PotionEffect;
import org.junit.Test;

public class RtpTest extends ServerFixture {
    /**
     * Expected custom name of villagers spawned by /RTPV, which sets it from
     * VillagerEvents.RTP_NAME.
     */
    private static final String RTP_NAME = "\u00A7c\u00A7l\u00A7nRTP";

    /**
     * Returns the first entity of the given type name in "world" and fails the test if there is
     * none; callers use it where one entity of that type is expected.
     */
    private Entity only(String type) {
        for (Entity e : server.getWorld("world").getEntities()) if (e.getType().name().equals(type)) return e;
        throw new AssertionError("no " + type);
    }

    @Test
    public void enableRemovesEveryEntityButPlayersAndRtpVillagers() {
        run("join Steve", "spawn VILLAGER 3 64 3", "spawn ARMOR_STAND 4 64 4", "Steve /RTPV", "reload");
        // After the reload only Steve and the /RTPV villager remain: the plain villager and the
        // armor stand spawned beforehand are gone, so 2 of 4 entities survive.
        assertEquals(2, server.getWorld("world").getEntities().size());
        assertEquals(RTP_NAME, only("VILLAGER").getCustomName());
    }

    @Test
    public void rtpOpensTheMenuForPlayersOnly() {
        assertThat(run("/rtp"), containsString("[console] Players Only!"));
        String out = run("join Steve", "Steve /rtp");
        assertThat(out, containsString("[Steve sound] CHEST_OPEN"));
        assertThat(out, containsString("[Steve menu] RandomTP"));
        // The 24 pane slots are the border of a five-row, 45-slot chest: top row 0–8, bottom row
        // 36–44 and the side slots 9, 17, 18, 26, 27 and 35.
        assertThat(out, containsString("[0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 17, 18, 26, 27, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44] STAINED_GLASS_PANE:15 \" \""));
        assertThat(out, containsString("[20] WOOL:13 \"NEAR TP\" [, ----------------------, , Click to purchase a, NEAR TP, , Radius >> 2,000 x 2,000, , Cost >> $10,000"));
        assertThat(out, containsString("[22] WOOL:1 \"MEDIUM TP\""));
        assertThat(out, containsString("[24] WOOL:14 \"EXTREME TP\""));
    }

    @Test
    public void eachTierNeedsItsPermissionAndPriceThenLandsWithinItsRadius() throws Exception {
        // Each row is {menu slot, permission, price, radius}; for example, the short tier at slot
        // 20 needs rRTP.short and $10,000 and lands within 2,000 blocks.
        Object[][] tiers = {{20, "rRTP.short", 10000, 2000}, {22, "rRTP.medium", 20000, 3500}, {24, "rRTP.far", 30000, 5000}};
        run("join Steve");
        for (Object[] t : tiers) {
            String click = "Steve click " + t[0];
            String out = run("Steve money " + t[2], "Steve /rtp", click);
            assertThat(out, containsString("You need the permission " + t[1] + " for this!"));
            assertThat(out, containsString("[Steve menu] closed"));
            out = run("Steve perm " + t[1], "Steve money " + ((int) t[2] - 1), "Steve /rtp", click);
            assertThat(out, containsString("[Steve] InsaneRTP You don't have enough money to buy this!"));
            assertThat(out, containsString("[Steve menu] closed"));
            out = run("Steve money " + t[2], "Steve /rtp", click);
            assertThat(out, containsString("[Steve sound] EXPLODE"));
            assertThat(out, containsString(" blocks away!"));
            assertThat(out, containsString("[console] InventoryClickEvent cancelled"));
            assertEquals(0, Economy.getMoney("Steve"), 0);
            Location l = player("Steve").getLocation();
            assertEquals(150, l.getY(), 0);
            // The landing point is checked as 1 to radius on both X and Z, at a fixed height of
            // 150.
            assertTrue(l.getX() >= 1 && l.getX() <= (int) t[3] && l.getZ() >= 1 && l.getZ() <= (int) t[3]);
            // Takes the first active effect, so this relies on resistance being the only one; 200
            // ticks is ten seconds.
            PotionEffect resistance = player("Steve").getActivePotionEffects().iterator().next();
            assertEquals("DAMAGE_RESISTANCE", resistance.getType().name());
            assertEquals(200, resistance.getDuration());
        }
    }

    @Test
    public void paneAndEmptySlotClicksAreCancelledAndCostNothing() throws Exception {
        String out = run("join Steve", "Steve perm rRTP.short", "Steve money 10000", "Steve /rtp", "Steve click 0", "Steve click 13");
        // Splitting with limit -1 keeps trailing empty parts, so parts minus one counts
        // occurrences: one cancel for the pane at slot 0 and one for the empty slot 13.
        assertEquals(2, out.split("InventoryClickEvent cancelled", -1).length - 1);
        assertThat(out, not(containsString("took")));
        assertEquals(10000, Economy.getMoney("Steve"), 0);
    }

    @Test
    public void rtpvSpawnsTheNamedVillagerWhereThePlayerStands() {
        assertThat(run("/RTPV"), containsString("[console] Players Only!"));
        run("join Steve", "Steve tp 7 64 -3", "Steve /rtpv");
        Entity villager = only("VILLAGER");
        assertEquals(RTP_NAME, villager.getCustomName());
        assertTrue(villager.isCustomNameVisible());
        assertEquals("7.0 64.0 -3.0", villager.getLocation().toString());
    }

    @Test
    public void rightClickOpensTheMenuAndAnAdminsStickRemovesTheVillager() {
        String out = run("join Steve", "Steve /RTPV", "Steve interact");
        assertThat(out, containsString("[console] PlayerInteractEntityEvent cancelled"));
        assertThat(out, containsString("[Steve menu] RandomTP"));
        out = run("Steve give STICK", "Steve interact");
        assertThat(out, containsString("[Steve menu] RandomTP"));
        // The stick without rRTP.admin only opens the menu: Steve and the villager are still the 2
        // entities.
        assertEquals(2, server.getWorld("world").getEntities().size());
        out = run("Steve perm rRTP.admin", "Steve interact");
        assertThat(out, containsString("[Steve] [IF] RTP Villager Removed"));
        assertEquals(1, server.getWorld("world").getEntities().size());
    }

    @Test
    public void otherVillagersAreLeftAlone() {
        String out = run("join Steve", "spawn VILLAGER 1 64 0", "Steve give STICK", "Steve interact", "Steve attack");
        assertThat(out, not(containsString("cancelled")));
        // A plain villager takes the hit: health drops from 20 to 19, and neither the interaction
        // nor the attack is cancelled.
        assertEquals(19, ((Villager) only("VILLAGER")).getHealth(), 0);
    }

    @Test
    public void damageToTheRtpVillagerIsCancelled() {
        String out = run("join Steve", "Steve /RTPV", "Steve attack");
        assertThat(out, containsString("[console] EntityDamageByEntityEvent cancelled"));
        assertEquals(20, ((Villager) only("VILLAGER")).getHealth(), 0);
    }

    @Test
    public void villagersStayPutWhileOthersAreKnockedBack() {
        run("join Steve", "spawn VILLAGER 1 64 0.5", "Steve attack");
        assertEquals(19, ((Villager) only("VILLAGER")).getHealth(), 0);
        // Though hit, the villager is not moved from where it was spawned.
        assertEquals("1.0 64.0 0.5", only("VILLAGER").getLocation().toString());
        run("spawn ARMOR_STAND 0.5 64 1", "Steve tp 0.5 64 0.9", "Steve attack");
        // An armor stand, for comparison, is pushed 0.4 along z away from Steve, from 1 to 1.4.
        assertEquals("0.5 64.0 1.4", only("ARMOR_STAND").getLocation().toString());
        run("join Alex", "Steve tp 0.5 64 -1", "Steve attack Alex");
        Player alex = player("Alex");
        assertEquals("0.5 64.0 0.9", alex.getLocation().toString());
    }

    @Test
    public void villagerNameAndIdCreateTheCustomVillagerWhileEntityVillagerKeepsThem() {
        World world = ((CraftWorld) server.getWorld("world")).getHandle();
        // Lookups by name and by id 120 both create CustomVillager, while the reverse lookups
        // still give "Villager" and 120 for CustomVillager and for a plain EntityVillager alike.
        assertEquals("CustomVillager", EntityTypes.createEntityByName("Villager", world).getClass().getSimpleName());
        net.minecraft.server.v1_8_R1.Entity byId = EntityTypes.a(120, world);
        assertEquals("CustomVillager", byId.getClass().getSimpleName());
        assertEquals("Villager", EntityTypes.b(byId));
        assertEquals(120, EntityTypes.a(byId));
        EntityVillager plain = new EntityVillager(world);
        assertEquals("Villager", EntityTypes.b(plain));
        assertEquals(120, EntityTypes.a(plain));
    }
}
