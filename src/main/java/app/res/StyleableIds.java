/*
 * Pairs each int array with a run of int constants that give positions into it, so code can read
 * element n of an array by name instead of by a bare literal. An array and its index constants
 * share a name stem, and each index constant equals the number in its suffix. Within every array
 * the values run in ascending numeric order. One value can sit in several arrays at different
 * positions, so an index is only meaningful against the array whose stem it carries.
 */
package app.res;

/**
 * Attribute arrays and the index of each attribute within its array.
 * Each index constant is named after its array and its position.
 */
public final class StyleableIds {
    /**
     * The private constructor blocks instances, so every member is reached statically through the
     * class name.
     */
    private StyleableIds() {}

    /**
     * Final fixes only the reference, so the elements of this and every array here stay writable,
     * and a store into one is seen by all code that reads it.
     */
    public static final int[] styleableAttrsA = new int[]{16842964, 16843919, 16844096, 2130903241, 2130903248,
            2130903390};
    /**
     * Index constants are compile-time constants, so their values are copied into the classes that
     * use them; a changed number here reaches those classes only once they are recompiled.
     */
    public static final int styleableAttrsA_0 = 0;
    public static final int styleableAttrsA_1 = 1;
    public static final int styleableAttrsA_2 = 2;
    public static final int styleableAttrsA_3 = 3;
    public static final int styleableAttrsA_4 = 4;
    /**
     * Position 5 is the last of six, so styleableAttrsA[styleableAttrsA_5] is 2130903390; an index
     * of 6 or more would throw ArrayIndexOutOfBoundsException.
     */
    public static final int styleableAttrsA_5 = 5;

    /**
     * Two values, so the only valid indexes are 0 and 1; styleableAttrsH_1 selects 2130903389.
     */
    public static final int[] styleableAttrsH = new int[]{2130903388, 2130903389};
    public static final int styleableAttrsH_0 = 0;
    public static final int styleableAttrsH_1 = 1;

    /**
     * The first value, 2130903092, is also position 0 of styleableAttrsZ0 and position 4 of
     * styleableAttrsT0, so styleableAttrsK_0 and styleableAttrsT0_4 reach the same number through
     * different arrays.
     */
    public static final int[] styleableAttrsK = new int[]{2130903092, 2130903256, 2130903257, 2130903258, 2130903259,
            2130903290};
    public static final int styleableAttrsK_0 = 0;
    public static final int styleableAttrsK_1 = 1;
    public static final int styleableAttrsK_2 = 2;
    public static final int styleableAttrsK_3 = 3;
    public static final int styleableAttrsK_4 = 4;
    public static final int styleableAttrsK_5 = 5;

    /**
     * Reading styleableAttrsR_2 against this array gives 2130903101, the third of its four
     * entries.
     */
    public static final int[] styleableAttrsR = new int[]{2130903098, 2130903099, 2130903101, 2130903102};
    public static final int styleableAttrsR_0 = 0;
    public static final int styleableAttrsR_1 = 1;
    public static final int styleableAttrsR_2 = 2;
    public static final int styleableAttrsR_3 = 3;

    /**
     * The largest array in the class, 34 values long, and its index run below matches it one to
     * one from 0 through 33.
     */
    public static final int[] styleableAttrsW = new int[]{16842804, 16842923, 16843039, 16843087, 16843237,
            2130903142, 2130903143, 2130903144, 2130903146, 2130903147, 2130903148, 2130903150, 2130903151,
            2130903152, 2130903153, 2130903154, 2130903155, 2130903160, 2130903161, 2130903162, 2130903165,
            2130903166, 2130903167, 2130903168, 2130903169, 2130903170, 2130903171, 2130903288, 2130903298,
            2130903302, 2130903452, 2130903465, 2130903550, 2130903553};
    /**
     * Inserting a value anywhere but the end shifts every later element, so each index constant
     * from that point to styleableAttrsW_33 would have to rise by one to keep naming the same
     * value.
     */
    public static final int styleableAttrsW_0 = 0;
    public static final int styleableAttrsW_1 = 1;
    public static final int styleableAttrsW_2 = 2;
    public static final int styleableAttrsW_3 = 3;
    public static final int styleableAttrsW_4 = 4;
    public static final int styleableAttrsW_5 = 5;
    public static final int styleableAttrsW_6 = 6;
    public static final int styleableAttrsW_7 = 7;
    public static final int styleableAttrsW_8 = 8;
    public static final int styleableAttrsW_9 = 9;
    public static final int styleableAttrsW_10 = 10;
    public static final int styleableAttrsW_11 = 11;
    public static final int styleableAttrsW_12 = 12;
    public static final int styleableAttrsW_13 = 13;
    public static final int styleableAttrsW_14 = 14;
    public static final int styleableAttrsW_15 = 15;
    public static final int styleableAttrsW_16 = 16;
    public static final int styleableAttrsW_17 = 17;
    public static final int styleableAttrsW_18 = 18;
    public static final int styleableAttrsW_19 = 19;
    public static final int styleableAttrsW_20 = 20;
    public static final int styleableAttrsW_21 = 21;
    public static final int styleableAttrsW_22 = 22;
    public static final int styleableAttrsW_23 = 23;
    public static final int styleableAttrsW_24 = 24;
    public static final int styleableAttrsW_25 = 25;
    public static final int styleableAttrsW_26 = 26;
    public static final int styleableAttrsW_27 = 27;
    public static final int styleableAttrsW_28 = 28;
    public static final int styleableAttrsW_29 = 29;
    public static final int styleableAttrsW_30 = 30;
    public static final int styleableAttrsW_31 = 31;
    public static final int styleableAttrsW_32 = 32;
    public static final int styleableAttrsW_33 = 33;

    /**
     * Sixteen values indexed 0 to 15 without gaps; styleableAttrsF0_12 selects 2130903486.
     */
    public static final int[] styleableAttrsF0 = new int[]{2130903175, 2130903176, 2130903208, 2130903249,
            2130903250, 2130903251, 2130903252, 2130903253, 2130903254, 2130903255, 2130903454, 2130903456,
            2130903486, 2130903564, 2130903565, 2130903575};
    public static final int styleableAttrsF0_0 = 0;
    public static final int styleableAttrsF0_1 = 1;
    public static final int styleableAttrsF0_2 = 2;
    public static final int styleableAttrsF0_3 = 3;
    public static final int styleableAttrsF0_4 = 4;
    public static final int styleableAttrsF0_5 = 5;
    public static final int styleableAttrsF0_6 = 6;
    public static final int styleableAttrsF0_7 = 7;
    public static final int styleableAttrsF0_8 = 8;
    public static final int styleableAttrsF0_9 = 9;
    public static final int styleableAttrsF0_10 = 10;
    public static final int styleableAttrsF0_11 = 11;
    public static final int styleableAttrsF0_12 = 12;
    public static final int styleableAttrsF0_13 = 13;
    public static final int styleableAttrsF0_14 = 14;
    public static final int styleableAttrsF0_15 = 15;

    /**
     * An index is just an int, so nothing stops styleableAttrsW_5 being applied here, where it
     * would throw ArrayIndexOutOfBoundsException because this array holds only two elements.
     */
    public static final int[] styleableAttrsW0 = new int[]{2130903333, 2130903334};
    public static final int styleableAttrsW0_0 = 0;
    public static final int styleableAttrsW0_1 = 1;

    /**
     * The value 2130903452 sits at position 10 here, at styleableAttrsW_30 and at
     * styleableAttrsT0_13, so shared values do not share positions.
     */
    public static final int[] styleableAttrsZ0 = new int[]{2130903092, 2130903093, 2130903103, 2130903241,
            2130903260, 2130903261, 2130903288, 2130903296, 2130903415, 2130903442, 2130903452, 2130903465,
            2130903585};
    public static final int styleableAttrsZ0_0 = 0;
    public static final int styleableAttrsZ0_1 = 1;
    public static final int styleableAttrsZ0_2 = 2;
    public static final int styleableAttrsZ0_3 = 3;
    public static final int styleableAttrsZ0_4 = 4;
    public static final int styleableAttrsZ0_5 = 5;
    public static final int styleableAttrsZ0_6 = 6;
    public static final int styleableAttrsZ0_7 = 7;
    public static final int styleableAttrsZ0_8 = 8;
    public static final int styleableAttrsZ0_9 = 9;
    public static final int styleableAttrsZ0_10 = 10;
    public static final int styleableAttrsZ0_11 = 11;
    public static final int styleableAttrsZ0_12 = 12;

    /**
     * A one-element array, so its only valid index is 0.
     */
    public static final int[] styleableAttrsN0 = new int[]{2130903097};
    public static final int styleableAttrsN0_0 = 0;

    /**
     * Three values; styleableAttrsP0_2 selects 2130903280, the last and largest.
     */
    public static final int[] styleableAttrsP0 = new int[]{16843017, 16843264, 2130903280};
    public static final int styleableAttrsP0_0 = 0;
    public static final int styleableAttrsP0_1 = 1;
    public static final int styleableAttrsP0_2 = 2;

    /**
     * The last two values, at positions 14 and 15, are the same two values styleableAttrsK1 holds
     * at positions 0 and 1, so these arrays overlap in content but not in index.
     */
    public static final int[] styleableAttrsT0 = new int[]{16843191, 16843192, 16843193, 16843194, 2130903092,
            2130903093, 2130903211, 2130903297, 2130903299, 2130903300, 2130903301, 2130903303, 2130903304,
            2130903452, 2130903487, 2130903488};
    public static final int styleableAttrsT0_0 = 0;
    public static final int styleableAttrsT0_1 = 1;
    public static final int styleableAttrsT0_2 = 2;
    public static final int styleableAttrsT0_3 = 3;
    public static final int styleableAttrsT0_4 = 4;
    public static final int styleableAttrsT0_5 = 5;
    public static final int styleableAttrsT0_6 = 6;
    public static final int styleableAttrsT0_7 = 7;
    public static final int styleableAttrsT0_8 = 8;
    public static final int styleableAttrsT0_9 = 9;
    public static final int styleableAttrsT0_10 = 10;
    public static final int styleableAttrsT0_11 = 11;
    public static final int styleableAttrsT0_12 = 12;
    public static final int styleableAttrsT0_13 = 13;
    public static final int styleableAttrsT0_14 = 14;
    public static final int styleableAttrsT0_15 = 15;

    /**
     * Applying styleableAttrsK1_0 to styleableAttrsT0 instead would return that array's first
     * value, 16843191, not 2130903487.
     */
    public static final int[] styleableAttrsK1 = new int[]{2130903487, 2130903488};
    public static final int styleableAttrsK1_0 = 0;
    public static final int styleableAttrsK1_1 = 1;

    /**
     * Position 0 matches the first value of styleableAttrsA and position 3 matches
     * styleableAttrsA_3, one of the few places where a shared value also keeps its position.
     */
    public static final int[] styleableAttrsN1 = new int[]{16842964, 16842973, 16843039, 2130903241, 2130903283,
            2130903313, 2130903314, 2130903316, 2130903318, 2130903321, 2130903324, 2130903418};
    public static final int styleableAttrsN1_0 = 0;
    public static final int styleableAttrsN1_1 = 1;
    public static final int styleableAttrsN1_2 = 2;
    public static final int styleableAttrsN1_3 = 3;
    public static final int styleableAttrsN1_4 = 4;
    public static final int styleableAttrsN1_5 = 5;
    public static final int styleableAttrsN1_6 = 6;
    public static final int styleableAttrsN1_7 = 7;
    public static final int styleableAttrsN1_8 = 8;
    public static final int styleableAttrsN1_9 = 9;
    public static final int styleableAttrsN1_10 = 10;
    public static final int styleableAttrsN1_11 = 11;

    /**
     * Like styleableAttrsN0, this array and the next hold one value each, so index 0 is all they
     * accept.
     */
    public static final int[] styleableAttrsA1 = new int[]{2130903311};
    public static final int styleableAttrsA1_0 = 0;

    public static final int[] styleableAttrsC1 = new int[]{2130903100};
    public static final int styleableAttrsC1_0 = 0;

    /**
     * Here 2130903241 sits at position 1, while styleableAttrsA, styleableAttrsZ0 and
     * styleableAttrsN1 all hold it at position 3.
     */
    public static final int[] styleableAttrsE1 = new int[]{16843039, 2130903241, 2130903412};
    public static final int styleableAttrsE1_0 = 0;
    public static final int styleableAttrsE1_1 = 1;
    public static final int styleableAttrsE1_2 = 2;

    /**
     * The 25 values climb in steps of one but skip 2130903522, so for positions 0 to 21 the value
     * is the first entry plus the index, and from position 22 on it is the first entry plus the
     * index plus one.
     */
    public static final int[] styleableAttrsI1 = new int[]{2130903500, 2130903501, 2130903502, 2130903503,
            2130903504, 2130903505, 2130903506, 2130903507, 2130903508, 2130903509, 2130903510, 2130903511,
            2130903512, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903518, 2130903519,
            2130903520, 2130903521, 2130903523, 2130903524, 2130903525};
    public static final int styleableAttrsI1_0 = 0;
    public static final int styleableAttrsI1_1 = 1;
    public static final int styleableAttrsI1_2 = 2;
    public static final int styleableAttrsI1_3 = 3;
    public static final int styleableAttrsI1_4 = 4;
    public static final int styleableAttrsI1_5 = 5;
    public static final int styleableAttrsI1_6 = 6;
    public static final int styleableAttrsI1_7 = 7;
    public static final int styleableAttrsI1_8 = 8;
    public static final int styleableAttrsI1_9 = 9;
    public static final int styleableAttrsI1_10 = 10;
    public static final int styleableAttrsI1_11 = 11;
    public static final int styleableAttrsI1_12 = 12;
    public static final int styleableAttrsI1_13 = 13;
    public static final int styleableAttrsI1_14 = 14;
    public static final int styleableAttrsI1_15 = 15;
    public static final int styleableAttrsI1_16 = 16;
    public static final int styleableAttrsI1_17 = 17;
    public static final int styleableAttrsI1_18 = 18;
    public static final int styleableAttrsI1_19 = 19;
    public static final int styleableAttrsI1_20 = 20;
    public static final int styleableAttrsI1_21 = 21;
    public static final int styleableAttrsI1_22 = 22;
    public static final int styleableAttrsI1_23 = 23;
    public static final int styleableAttrsI1_24 = 24;

    /**
     * Sixteen values, but index constants exist only for positions 0 to 10, 12 and 14; elements
     * 11, 13 and 15 are reachable only by a literal position.
     */
    public static final int[] styleableAttrsI2 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906,
            16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903270, 2130903278,
            2130903526, 2130903552};
    public static final int styleableAttrsI2_0 = 0;
    public static final int styleableAttrsI2_1 = 1;
    public static final int styleableAttrsI2_2 = 2;
    public static final int styleableAttrsI2_3 = 3;
    public static final int styleableAttrsI2_4 = 4;
    public static final int styleableAttrsI2_5 = 5;
    public static final int styleableAttrsI2_6 = 6;
    public static final int styleableAttrsI2_7 = 7;
    public static final int styleableAttrsI2_8 = 8;
    public static final int styleableAttrsI2_9 = 9;
    public static final int styleableAttrsI2_10 = 10;
    /**
     * Position 12 holds 2130903270 and position 14 holds 2130903526.
     */
    public static final int styleableAttrsI2_12 = 12;
    public static final int styleableAttrsI2_14 = 14;

    /**
     * Twenty-eight values indexed 0 to 27; no constant names position 10, which holds 2130903117.
     */
    public static final int[] styleableAttrsW2 = new int[]{16842906, 16843088, 2130903109, 2130903110, 2130903111,
            2130903112, 2130903113, 2130903114, 2130903115, 2130903116, 2130903117, 2130903212, 2130903213,
            2130903214, 2130903215, 2130903245, 2130903246, 2130903285, 2130903286, 2130903287, 2130903291,
            2130903292, 2130903293, 2130903433, 2130903434, 2130903435, 2130903436, 2130903437};
    public static final int styleableAttrsW2_0 = 0;
    public static final int styleableAttrsW2_1 = 1;
    public static final int styleableAttrsW2_2 = 2;
    public static final int styleableAttrsW2_3 = 3;
    public static final int styleableAttrsW2_4 = 4;
    public static final int styleableAttrsW2_5 = 5;
    public static final int styleableAttrsW2_6 = 6;
    public static final int styleableAttrsW2_7 = 7;
    public static final int styleableAttrsW2_8 = 8;
    public static final int styleableAttrsW2_9 = 9;
    /**
     * After position 10 the run resumes at 11, holding 2130903212, and each suffix still equals
     * its position.
     */
    public static final int styleableAttrsW2_11 = 11;
    public static final int styleableAttrsW2_12 = 12;
    public static final int styleableAttrsW2_13 = 13;
    public static final int styleableAttrsW2_14 = 14;
    public static final int styleableAttrsW2_15 = 15;
    public static final int styleableAttrsW2_16 = 16;
    public static final int styleableAttrsW2_17 = 17;
    public static final int styleableAttrsW2_18 = 18;
    public static final int styleableAttrsW2_19 = 19;
    public static final int styleableAttrsW2_20 = 20;
    public static final int styleableAttrsW2_21 = 21;
    public static final int styleableAttrsW2_22 = 22;
    public static final int styleableAttrsW2_23 = 23;
    public static final int styleableAttrsW2_24 = 24;
    public static final int styleableAttrsW2_25 = 25;
    public static final int styleableAttrsW2_26 = 26;
    public static final int styleableAttrsW2_27 = 27;

    /**
     * Its first value, 16842804, is also the first value of styleableAttrsW, at the same position
     * 0.
     */
    public static final int[] styleableAttrsY2 = new int[]{16842804, 2130903243, 2130903244};
    public static final int styleableAttrsY2_0 = 0;
    public static final int styleableAttrsY2_1 = 1;
    public static final int styleableAttrsY2_2 = 2;
}
