// Stand-in for Minecraft 1.21.5, written for this mod from its callers; not the game's code.
// Tooltip display component, empty here.
package net.minecraft;

public class class_10712 {
}
