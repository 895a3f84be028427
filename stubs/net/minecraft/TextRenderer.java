// Stand-in for the game's text renderer: nothing is rendered (see class_332).
package net.minecraft;

public class TextRenderer {
}
