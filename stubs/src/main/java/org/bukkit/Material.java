// Stand-in for the Bukkit API, which no registry here serves: only the members Firma calls.
package org.bukkit;

public enum Material {
    AIR(0), STONE(1), GOLD_ORE(14), IRON_ORE(15), COAL_ORE(16), LOG(17), LAPIS_ORE(21), SANDSTONE(24),
    DIAMOND_ORE(56), REDSTONE_ORE(73), GLOWSTONE(89), EMERALD_ORE(129), STAINED_GLASS_PANE(160), BARRIER(166),
    RED_SANDSTONE(179), GOLD_INGOT(266), SIGN(323), BOOK(340), SKULL_ITEM(397);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    @Deprecated
    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }
}
