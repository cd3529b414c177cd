/*
 * Checks the Cloud9 team game plug-in through ServerFixture scripts, whose run returns the logged
 * output as one string. lobby puts two players on the server and saves both team spawns. startGame
 * adds a 62-second wait that outlasts the 60-second countdown, so most game tests begin with Alex
 * as god at 10 64 0 and Steve as devil at -10 64 0. The helpers read that output or the resulting
 * state: the saved config, the item in hand and the first armor stand.
 */
package me.allavan;

import static java.util.Arrays.asList;
import static org.hamcrest.CoreMatchers.allOf;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.endsWith;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Firework;
import org.junit.Test;

public class Cloud9Test extends ServerFixture {
    /**
     * Expected tail of "Alex info" for a god: the hotbar slots with their display names, then the
     * armour line; DEVIL_KIT is the same for Steve, and the names are swapped once the teams
     * switch.
     */
    private static final String GOD_KIT = "0 BLAZE_ROD \"God Wand\"; 1 DIAMOND_SWORD \"God Sword\";\n"
            + "[Alex info] armour (boots to helmet) [DIAMOND_BOOTS, DIAMOND_LEGGINGS, DIAMOND_CHESTPLATE, DIAMOND_HELMET]";
    private static final String DEVIL_KIT = "0 NETHER_STALK \"Devil Wand\"; 1 DIAMOND_SWORD \"Devil Sword\"; 2 DIAMOND_PICKAXE \"Devil Pickaxe\";\n"
            + "[Steve info] armour (boots to helmet) [CHAINMAIL_BOOTS, CHAINMAIL_LEGGINGS, CHAINMAIL_CHESTPLATE, CHAINMAIL_HELMET]";

    /** Steve a devil, Alex a god; the gods' spawn at 10 64 0 facing +x, the devils' at -10 64 0 facing -x. */
    private void lobby() {
        run("join Steve", "join Alex", "Steve perm cloud9.admin", "Steve tp 10 64 0 -90 0", "Steve /cloud9 setspawngod",
                "Steve tp -10 64 0 90 0", "Steve /cloud9 setspawndevil");
    }

    private String startGame() {
        lobby();
        return run("wait 62");
    }

    private String config() throws IOException {
        // Reads the config the plug-in saved under the fixture's folder, so assertions can check
        // what was written to disk.
        return new String(Files.readAllBytes(new File(folder.getRoot(), "plugins/Cloud9/config.yml").toPath()));
    }

    private static List<String> titles(String out, String name, String title) {
        List<String> seconds = new ArrayList<>();
        // Collects, in order, the number in front of the given title text; for example, "[Steve
        // title] 30 Second(s) left!" gives "30". The title is quoted so its parentheses are
        // matched literally.
        Matcher m = Pattern.compile("\\[" + name + " title\\] (\\d+)" + Pattern.quote(title)).matcher(out);
        while (m.find()) seconds.add(m.group(1));
        return seconds;
    }

    /**
     * Splitting with limit -1 keeps trailing empty parts, so parts minus one is the number of
     * occurrences: "a,b," split on "," gives three parts, two commas.
     */
    private static int count(String out, String text) { return out.split(Pattern.quote(text), -1).length - 1; }

    /**
     * Display name of the item in the player's hand, where the wand shows its selected spell as a
     * suffix.
     */
    private String wand(String name) { return player(name).getInventory().getItemInHand().getItemMeta().getDisplayName(); }

    private ArmorStand stand() {
        for (Entity e : server.getWorld("world").getEntities()) if (e instanceof ArmorStand) return (ArmorStand) e;
        throw new AssertionError("no armor stand");
    }

    @Test
    public void enableWritesTheDefaultConfigAndRunsTheCountdown() throws IOException {
        assertThat(config(), allOf(containsString("ServerJoin: '&5[&b&lCloud9&5] [player] joined Cloud9'"),
                containsString("  '6': '&7              -=&5[&b&lCloud9&5]&7=-              '"), containsString("MinPlayers: 2")));
        // With the default MinPlayers of 2 and only one player, the countdown does not start and
        // the actionbar says it is waiting.
        assertThat(run("join Steve", "wait 1"), containsString("[Steve actionbar] Players: 1 - Status: Waiting for players"));
    }

    @Test
    public void helpGoesToPlayersOnly() {
        assertThat(run("/cloud9"), containsString("[console]  console can't run  commands of  plugin!"));
        run("join Steve");
        for (String line : new String[] {"Steve /cloud9", "Steve /cloud9 help"}) {
            String out = run(line);
            // Both forms give the same help, eight line breaks long.
            assertEquals(8, count(out, "\n"));
            assertThat(out, containsString("[Steve] /Cloud9 setspawndevil - Set spawn location."));
        }
    }

    @Test
    public void adminsSaveTheLobbyAndBothSpawns() throws IOException {
        run("join Steve", "Steve tp 5 64 6");
        assertEquals("", run("Steve /cloud9 setlobby"));
        String out = run("Steve perm cloud9.admin", "Steve /cloud9 setlobby", "Steve tp 1 2 3", "Steve /cloud9 setspawngod",
                "Steve tp 4 5 6", "Steve /cloud9 setspawndevil");
        assertThat(out, allOf(containsString("[Steve] Lobby location has been set!"), containsString("[Steve] Spawn location for god team has been set."),
                containsString("[Steve] Spawn location for the devil team has been set.")));
        assertEquals(3, count(out, "[Steve sound] NOTE_PLING"));
        // The lobby is saved at 5 64 6, where Steve still stood from before he got the permission.
        assertThat(config(), allOf(containsString("lobby:\n  X: 5.0\n  Y: 64.0\n  Z: 6.0"),
                containsString("spawngod:\n  X: 1.0\n  Y: 2.0\n  Z: 3.0"), containsString("spawndevil:\n  X: 4.0\n  Y: 5.0\n  Z: 6.0")));
    }

    @Test
    public void hologramLiftsThePlayerOverSixHiddenLines() {
        run("join Steve", "Steve tp 3 64 3", "Steve /cloud9 hologram");
        // Without the permission nothing is spawned: Steve is the only entity.
        assertEquals(1, server.getWorld("world").getEntities().size());
        String out = run("Steve perm cloud9.admin", "Steve /cloud9 hologram", "entities", "Steve armorstand");
        // The player is lifted two blocks, from 64 to 66, and the stands hang from there downward,
        // invisible and without gravity.
        assertThat(out, allOf(containsString("[Steve teleport] 3.0 66.0 3.0"),
                containsString("ARMOR_STAND \"              -=[Cloud9]=-              \" at 3.0 66.0 3.0, health 20.0, invisible, no gravity"),
                containsString("ARMOR_STAND \"Put information about the game Cloud9 here\" at 3.0 65.1 3.0, health 20.0, invisible, no gravity"),
                containsString("ARMOR_STAND \"              -=[Cloud9]=-              \" at 3.0 64.5 3.0"),
                containsString("[console] PlayerArmorStandManipulateEvent cancelled")));
        assertEquals(6, count(out, "[entities] ARMOR_STAND"));
    }

    @Test
    public void joinSetsThePlayerUpAndQuitTakesThemOffTheirTeam() {
        String out = run("join Steve");
        // With no lobby saved in this test, the join teleport goes to 0 0 0.
        assertThat(out, allOf(containsString("[Steve tab] -=+Cloud9+=- | -=+Welcome to Cloud9+=-"), containsString("[Steve teleport] 0.0 0.0 0.0"),
                containsString("[Steve actionbar] Players: 1 | Starting in: 60"), containsString("[broadcast] [Cloud9] Steve joined Cloud9")));
        assertThat(run("Steve info"), containsString("inventory: 0 PAPER \"Select Team\" [, Right click this item to select your team.];"));
        run("join Alex", "quit Alex");
        // When Alex quits, the count drops back to one, below MinPlayers, and the countdown
        // returns to waiting.
        assertThat(run("wait 1"), containsString("[Steve actionbar] Players: 1 - Status: Waiting for players"));
        assertThat(run("join Bob", "Bob chat yo", "Steve chat hi"), allOf(containsString("[broadcast] {God} Bob: yo"), containsString("[broadcast] {Devil} Steve: hi")));
    }

    @Test
    public void theTeamMenuJoinsOnlyTheSmallerTeam() {
        String out = run("join Steve", "join Alex", "join Bob", "Bob right");
        assertThat(out, allOf(containsString("[Bob menu]          Select Team"), containsString("[2] NETHER_STAR \"Join team: God\""),
                containsString("[6] NETHER_STALK \"Join team: Devils\"")));
        // A click joins a team only while it is the smaller one; otherwise the player is told it
        // is full.
        assertThat(run("Bob click 2"), containsString("[Bob] You joined the God team."));
        assertThat(run("Alex right", "Alex click 2"), containsString("[Alex] This team is full!"));
        assertThat(run("Alex right", "Alex click 6"), containsString("[Alex] You joined the Devils team."));
        assertThat(run("Steve right", "Steve click 6"), containsString("[Steve] This team is full!"));
        assertThat(run("Alex chat hi"), not(containsString("{God}")));
    }

    @Test
    public void theCountdownTitlesThenStartsTheGameWithKits() {
        String out = startGame();
        // Countdown titles come at 30, 10 and each of the last five seconds.
        assertEquals(asList("30", "10", "5", "4", "3", "2", "1"), titles(out, "Steve", " Second(s) left!"));
        assertEquals(12, count(out, "sound NOTE_PLING"));
        assertEquals(2, count(out, "sound LEVEL_UP"));
        // Two seconds in, the actionbar shows 58; at the end Alex goes to the god spawn and Steve
        // to the devil spawn.
        assertThat(out, allOf(containsString("[Alex actionbar] Players: 2 - Starting in: 58"), containsString("[Alex teleport] 10.0 64.0 0.0"),
                containsString("[Steve teleport] -10.0 64.0 0.0")));
        assertThat(run("Alex info", "Steve info"), allOf(containsString(GOD_KIT), containsString(DEVIL_KIT)));
    }

    @Test
    public void theTeamsSwitchEveryTwoMinutes() {
        startGame();
        String out = run("wait 122");
        assertEquals(asList("30", "10", "5", "4", "3", "2", "1"), titles(out, "Alex", " Second(s) till switch!"));
        assertThat(out, allOf(containsString("[Alex actionbar] Players: 2 - Switch in: 1"), containsString("[Alex teleport] -10.0 64.0 0.0"),
                containsString("[Steve teleport] 10.0 64.0 0.0")));
        // Kits swap with the teams, so the kit strings swap their player names.
        assertThat(run("Alex info", "Steve info"), allOf(containsString(GOD_KIT.replace("Alex", "Steve")), containsString(DEVIL_KIT.replace("Steve", "Alex"))));
    }

    @Test
    public void theGodWandCyclesLightSparkLightningLaunch() {
        startGame();
        // A stone block four blocks ahead of Alex along +x is the spell target, with the stand
        // beside it at z 1; after the first right-click the wand shows LightSpark.
        run("setblock 14 65 0 STONE", "spawn ARMOR_STAND 14 65 1", "Alex right");
        assertThat(wand("Alex"), endsWith("God Wand\u00A77 (LightSpark)"));
        // The firework goes off one block above the targeted block.
        assertThat(run("Alex left"), containsString("[Alex firework] [BURST [YELLOW] fade [WHITE] flicker trail] at 14.0 66.0 0.0"));
        // LightSpark deals 2: the stand's health falls from 20 to 18.
        assertEquals(18, stand().getHealth(), 0);
        // Fired again at once, just under five seconds remain, reported as 4.
        assertThat(run("Alex left"), containsString("[Alex] Hey! LightSpark is cooling down! 4 second(s) left."));
        run("Alex right");
        assertThat(run("Alex left"), containsString("[world] lightning at 14.0 65.0 0.0"));
        // Lightning deals 10 more: 18 to 8.
        assertEquals(8, stand().getHealth(), 0);
        run("Alex right");
        assertThat(run("Alex left"), containsString("[Alex firework] [BALL [YELLOW] fade [WHITE] flicker trail] at 14.0 66.0 0.0"));
        // The launch lifts the stand 1.5 blocks, from 65 to 66.5.
        assertEquals("14.0 66.5 1.0", stand().getLocation().toString());
        run("Alex right");
        assertThat(wand("Alex"), endsWith("(LightSpark)"));
        assertTrue(server.getWorld("world").getEntities().stream().noneMatch(e -> e instanceof Firework));
    }

    @Test
    public void theDevilWandCyclesBloodSparkBloodWaveBurn() {
        startGame();
        run("setblock -14 65 0 STONE", "spawn ARMOR_STAND -14 65 1", "Steve right");
        assertThat(run("Steve left"), containsString("[Steve firework] [BURST [RED] fade [MAROON] flicker trail] at -14.0 66.0 0.0"));
        assertEquals(18, stand().getHealth(), 0);
        run("Steve right");
        assertThat(wand("Steve"), endsWith("(BloodWave)"));
        String out = run("Steve left", "wait 1");
        // The wave runs from Steve toward the stand along -x, one effect per block from -10 to
        // -13, and stops short of -14.
        assertThat(out, allOf(containsString("[world] SMOKE at -11.0 65.0 -1.0"), containsString("[world] sound DIG_STONE at -10.0 65.0 0.0"),
                containsString("[Steve particles] 50 DRIP_LAVA at -12.0 65.0 0.0"), containsString("[Steve particles] 50 CRIT at -13.0 65.0 0.0"),
                not(containsString("DIG_STONE at -14.0"))));
        // The stand in the wave's path is withered while the caster gets no effect.
        assertEquals("WITHER", stand().getActivePotionEffects().iterator().next().getType().name());
        assertTrue(player("Steve").getActivePotionEffects().isEmpty());
        run("Steve right");
        assertThat(run("Steve left"), containsString("[Steve firework] [BALL [RED] fade [BLACK] flicker trail] at -14.0 66.0 0.0"));
        // Burn sets the stand alight for 100 ticks.
        assertEquals(100, stand().getFireTicks());
        run("Steve right");
        assertThat(wand("Steve"), endsWith("(BloodSpark)"));
    }

    @Test
    public void eachSpellCoolsDownForFiveSecondsOnItsOwn() throws InterruptedException {
        startGame();
        run("Alex right", "Alex left");
        // LightSpark is still cooling down, yet the next spell, lightning, fires at once: each
        // spell keeps its own timer.
        assertThat(run("Alex left"), containsString("LightSpark is cooling down!"));
        assertThat(run("Alex right", "Alex left"), containsString("[world] lightning"));
        // A real sleep rather than the fixture's wait, so the test takes at least five seconds.
        Thread.sleep(5000);
        assertThat(run("Alex right", "Alex right", "Alex left"), containsString("[Alex firework]"));
    }

    @Test
    public void theDeadDropNothingAndRespawnWithTheirTeamsKit() {
        startGame();
        String out = run("Steve die", "Steve info", "Alex die", "Alex info");
        assertEquals(2, count(out, "died, drops: []"));
        assertThat(out, allOf(containsString("[Steve teleport] -10.0 64.0 0.0"), containsString(DEVIL_KIT),
                containsString("[Alex teleport] 10.0 64.0 0.0"), containsString(GOD_KIT)));
    }

    @Test
    public void aDevilBreakingObsidianEndsTheGame() {
        startGame();
        String out = run("setblock 0 64 3 OBSIDIAN", "Alex break 0 64 3", "Steve break 0 64 3");
        // Both breaks are cancelled, the god's and the devil's, so the block stays; only the
        // devil's ends the game.
        assertEquals(2, count(out, "[console] BlockBreakEvent cancelled"));
        assertEquals(1, count(out, "[broadcast] Steve has broke the Obsidian Block! Game over!"));
        assertEquals(Material.OBSIDIAN, server.getWorld("world").getBlockAt(0, 64, 3).getType());
        // Players are kicked about three seconds after the game ends: not by 2.9, but by 3.1.
        assertThat(run("wait 2.9"), not(containsString("kicked")));
        assertThat(run("wait 0.2"), allOf(containsString("[Steve kicked] Game over! Thanks for playing!"),
                containsString("[Alex kicked] Game over! Thanks for playing!"), containsString("[console] Reload complete.")));
        assertTrue(server.getOnlinePlayers().isEmpty());
    }

    @Test
    public void theLobbyForbidsHungerItemsBlocksAndFightsThenTheGameAllowsFights() {
        lobby();
        // While the countdown has not ended, each of these five actions is cancelled.
        String out = run("Steve hunger", "Steve pickup", "Steve drop", "Steve place 1 64 1 STONE", "Steve attack Alex");
        for (String event : new String[] {"FoodLevelChange", "PlayerPickupItem", "PlayerDropItem", "BlockPlace", "EntityDamageByEntity"}) {
            assertThat(out, containsString("[console] " + event + "Event cancelled"));
        }
        assertThat(run("wait 62", "Steve attack Alex"), containsString("[world] Steve hits Alex"));
    }

    @Test
    public void theSidebarShowsTheCountdownAndPlayerCount() {
        // Each sidebar line is shown as text with its score in parentheses; three seconds in, the
        // countdown reads 57 (60 minus 3) and the player count 2.
        assertThat(run("join Steve", "join Alex", "wait 3", "Steve info"),
                containsString("[Steve sidebar] [Cloud9] | Starting in: (10) | 57 (9) |  (8) | Players: (7) | 2 (5) |  (4)"));
    }
}
