package me.allavan;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.bukkit.craftbukkit.Main;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** A fresh stand-in server with this module's plug-in loaded from its plugin.yml, driven by console lines. */
public abstract class ServerFixture {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    protected Server server;

    @Before
    public void startServer() {
        server = new Server(folder.getRoot(), new PrintStream(out, true, StandardCharsets.UTF_8));
        server.tickMillis = 0;
        server.load(new File("target/classes"));
    }

    /** Runs the console lines and gives back what they printed. */
    protected String run(String... lines) {
        out.reset();
        for (String line : lines) Main.line(server, line);
        return out.toString(StandardCharsets.UTF_8);
    }

    protected Player player(String name) { return server.getPlayer(name); }
}
