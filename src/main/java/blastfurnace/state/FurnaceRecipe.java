/*
 * Holds a fixed table of furnace recipes, each linking an ore id and a bar id to a coal amount and
 * the experience per bar. The table is a static list filled once when the class loads.
 * initConstants first fills the id and amount array, and the static block then reads it, three
 * slots per row. findRecipe walks that list in insertion order and returns the first row whose ore
 * or bar equals the given id, or null.
 */
package blastfurnace.state;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One ore/bar pairing with the coal it needs and the experience a bar gives. Every instance is built once in
 * the static block below.
 */
class FurnaceRecipe
{
    private int barId;
    private int coalAmount;
    private double experience;
    private int oreId;
    /**
     * Filled only in the static block and never handed out; findRecipe is its only reader here.
     */
    private static final List<FurnaceRecipe> recipes;
    /**
     * Fifteen slots, three per recipe row in the order ore, bar, coal; the slot order must match
     * the row order in the static block.
     */
    private static int[] constants;

    public double getExperience()
    {
        return this.experience;
    }
    
    public int getCoalAmount() {
        return this.coalAmount;
    }
    
    /**
     * Argument order is ore, bar, coal, experience, and every row in the static block relies on
     * it.
     */
    public FurnaceRecipe(final int oreId, final int barId, final int coalAmount, final double experience) {
        this.oreId = oreId;
        this.barId = barId;
        this.coalAmount = coalAmount;
        this.experience = experience;
    }
    
    public int getOreId() {
        return this.oreId;
    }
    
    public int getBarId() {
        return this.barId;
    }
    
    // Matches the item against either the ore or the bar of each recipe
    public static FurnaceRecipe findRecipe(final int itemId) {
        // Linear scan over the five rows; the first match wins, so if one id were an ore in one
        // row and a bar in another, the earlier row would be returned.
        final Iterator<FurnaceRecipe> iterator = FurnaceRecipe.recipes.iterator();
        while (isTrue(iterator.hasNext() ? 1 : 0)) {
            final FurnaceRecipe recipe = iterator.next();
            if (!isNotEqual(recipe.getOreId(), itemId) || isEqual(recipe.getBarId(), itemId)) {
                return recipe;
            }
        }
        // No row matched, for example an item that is neither an ore nor a bar in the table;
        // callers must handle null.
        return null;
    }
    
    private static boolean isTrue(final int value) {
        return value != 0;
    }
    
    private static boolean isEqual(final int first, final int second) {
        return first == second;
    }
    
    private static boolean isNotEqual(final int first, final int second) {
        return first != second;
    }
    
    /**
     * Must run before any row is built, because each constructor call reads these slots; the
     * static block calls it first.
     */
    private static void initConstants() {
        constants = new int[15];
        FurnaceRecipe.constants[0] = -(~0xb0 & 0x28f3) & (~0x5000 & 0x79fe);
        FurnaceRecipe.constants[1] = -(~0x16 & 0x14df) & (~0 & 0x1dfd);
        FurnaceRecipe.constants[2] = (42 + 176 - 136 + 173 ^ 67 + 111 - 27 + 34)
                & (49 + 11 - -25 + 133 ^ 50 + 38 - -10 + 58 ^ -" ".length());
        FurnaceRecipe.constants[3] = ~0x7206 & 0x73be;
        FurnaceRecipe.constants[4] = ~0x4c6 & 0xdf7;
        FurnaceRecipe.constants[5] = " ".length();
        FurnaceRecipe.constants[6] = -(~0x48 & 0x7649) & (~0x40 & 0x77ff);
        FurnaceRecipe.constants[7] = -(~0x7130 & 0x73f9) & (~0x2400 & 0x2fff);
        FurnaceRecipe.constants[8] = "  ".length();
        FurnaceRecipe.constants[9] = ~0x7e0c & 0x7fcd;
        FurnaceRecipe.constants[10] = ~0x3006 & 0x393f;
        FurnaceRecipe.constants[11] = "   ".length();
        FurnaceRecipe.constants[12] = -(~0x152 & 0x7f77) & (~0 & 0x7fe7);
        FurnaceRecipe.constants[13] = ~0x2484 & 0x2dbf;
        FurnaceRecipe.constants[14] = 0xd0 ^ 0xaa ^ (0x59 ^ 0x27);
    }
    
    static {
        initConstants();
        // Created after initConstants and before the adds; recipes is final, so this is its only
        // assignment.
        recipes = new ArrayList<FurnaceRecipe>();
        // Each row passes ore id, bar id and coal amount from consecutive constants, then a
        // literal experience.
        FurnaceRecipe.recipes.add(new FurnaceRecipe(FurnaceRecipe.constants[0], FurnaceRecipe.constants[1], FurnaceRecipe.constants[2], 56.2));
        FurnaceRecipe.recipes.add(new FurnaceRecipe(FurnaceRecipe.constants[3], FurnaceRecipe.constants[4], FurnaceRecipe.constants[5], 17.5));
        FurnaceRecipe.recipes.add(new FurnaceRecipe(FurnaceRecipe.constants[6], FurnaceRecipe.constants[7], FurnaceRecipe.constants[8], 30.0));
        FurnaceRecipe.recipes.add(new FurnaceRecipe(FurnaceRecipe.constants[9], FurnaceRecipe.constants[10], FurnaceRecipe.constants[11], 37.5));
        FurnaceRecipe.recipes.add(new FurnaceRecipe(FurnaceRecipe.constants[12], FurnaceRecipe.constants[13], FurnaceRecipe.constants[14], 50.0));
    }
}
