// Stand-in for Fabric API, written for this mod from its callers; not Fabric's code.
// The loot-table modify event; the table builder keeps the pools it gains.
package net.fabricmc.fabric.api.loot.v2;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_5321;
import net.minecraft.class_55;

public final class LootTableEvents {
    public static final Event<Modify> MODIFY = new Event<>();

    public interface Modify {
        void modifyLootTable(class_5321<?> key, TableBuilder tableBuilder, Source source);
    }

    public static class TableBuilder {
        public final List<class_55.class_56> pools = new ArrayList<>();

        public void method_336(class_55.class_56 pool) {
            pools.add(pool);
        }
    }

    // Where a table came from.
    public enum Source {
        VANILLA
    }
}
