/*
 * Reads the YAML file whose path is the first argument, prints five settings with fallbacks for
 * missing ones, then adds one to a run counter and writes the file back. The configuration is
 * reloaded before any node is read, and the counter only persists because save follows setValue.
 */
import java.nio.file.Paths;

import napi.configurate.Configuration;
import napi.configurate.source.ConfigSources;
import napi.configurate.yaml.YamlConfiguration;

/**
 * Loads the YAML file named on the command line, prints a few values, counts this run and saves.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        Configuration config = YamlConfiguration.builder()
                .source(ConfigSources.path(Paths.get(args[0])))
                .build();
        config.reload();

        System.out.println("name:   " + config.getNode("server", "name").getString("unnamed"));
        System.out.println("port:   " + config.getNode("server", "port").getInt(25565));
        System.out.println("debug:  " + config.getNode("server", "debug").getBoolean(false));
        System.out.println("ratio:  " + config.getNode("server", "ratio").getDouble(1.0));
        System.out.println("admins: " + config.getNode("admins").getList(String.class));

        // A missing runs node counts as 0, so the first run stores 1.
        int runs = config.getNode("runs").getInt(0) + 1;
        config.getNode("runs").setValue(runs);
        config.save();
        System.out.println("runs:   " + runs + " (saved to " + args[0] + ")");
    }

}
