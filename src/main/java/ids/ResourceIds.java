/*
 * Holds two kinds of integer table: numbered arrays of attribute ids, and int constants that each
 * give the position of one id inside one of those arrays. A caller reads a value by indexing a set
 * with the matching constant, so ATTRS_20[ATTRS_20_INDEX_3] yields 2130903114, the fourth entry of
 * ATTRS_20. Every field is static and final, and no code here computes or changes anything at run
 * time. The pairing of a constant with its set rests only on the shared number in their names,
 * which the compiler does not check, so a constant stays correct only while its set keeps the same
 * order.
 */
package ids;

/**
 * Styleable attribute id sets ({@code ATTRS_n}) and the position of each attribute
 * within its set ({@code ATTRS_n_INDEX_i}).
 */
public final class ResourceIds {
    /**
     * The value of each index constant equals the number after INDEX in its name. It is meant to
     * be read against the set named by the number after ATTRS, so ATTRS_20_INDEX_3 is 3 and
     * selects 2130903114 from ATTRS_20. The constants for different sets are interleaved rather
     * than grouped, so to find every position named for one set you must search the whole block.
     * Each is a static final int with a constant initializer, which makes it a compile-time
     * constant that Java copies into every class using it. Those classes see a changed value only
     * after they are recompiled.
     */
    public static final int ATTRS_20_INDEX_3 = 3;
    /**
     * ATTRS_29 has 42 entries, and constants here name positions 0 through 41 except 38, which
     * holds 2130903886. Position 13 holds 2130903196.
     */
    public static final int ATTRS_29_INDEX_13 = 13;
    public static final int ATTRS_48_INDEX_0 = 0;
    /**
     * ATTRS_74 has 22 entries. Constants name positions 0 to 16 and 19 to 21, so positions 17 and
     * 18, holding 2130903878 and 2130903886, have no constant. Position 14 holds 2130903532.
     */
    public static final int ATTRS_74_INDEX_14 = 14;
    public static final int ATTRS_85_INDEX_0 = 0;
    public static final int ATTRS_115_INDEX_4 = 4;
    /**
     * This is the last position of ATTRS_127, which has 26 entries and holds 2130903984 here.
     * Positions 0 to 25 each have a constant, so every entry of that set is named.
     */
    public static final int ATTRS_127_INDEX_25 = 25;
    /**
     * ATTRS_130 has 67 entries. Constants name positions 0 to 56 and 59 to 66, and position 34
     * holds 2130903416. Because a position is counted from the start of the set, inserting one
     * value near the front of ATTRS_130 would leave every later constant pointing one entry too
     * early.
     */
    public static final int ATTRS_130_INDEX_34 = 34;
    public static final int ATTRS_20_INDEX_4 = 4;
    public static final int ATTRS_29_INDEX_14 = 14;
    public static final int ATTRS_48_INDEX_1 = 1;
    public static final int ATTRS_74_INDEX_15 = 15;
    public static final int ATTRS_85_INDEX_1 = 1;
    /**
     * ATTRS_115 has 11 entries. Constants cover positions 0 to 6, 9 and 10, so positions 7 and 8
     * (2130903878 and 2130903886) have none. Position 5 holds 2130903316.
     */
    public static final int ATTRS_115_INDEX_5 = 5;
    public static final int ATTRS_130_INDEX_35 = 35;
    public static final int ATTRS_20_INDEX_5 = 5;
    public static final int ATTRS_29_INDEX_15 = 15;
    public static final int ATTRS_74_INDEX_16 = 16;
    public static final int ATTRS_85_INDEX_2 = 2;
    public static final int ATTRS_115_INDEX_6 = 6;
    /**
     * ATTRS_128 has 16 entries. Constants name positions 0 to 10, 12 and 14, so 11, 13 and 15 have
     * no constant. Position 0 holds 16842901.
     */
    public static final int ATTRS_128_INDEX_0 = 0;
    public static final int ATTRS_130_INDEX_36 = 36;
    public static final int ATTRS_20_INDEX_6 = 6;
    public static final int ATTRS_29_INDEX_16 = 16;
    /**
     * Here the constants for ATTRS_74 jump from 16 to 19. Position 19 holds 2130903936.
     */
    public static final int ATTRS_74_INDEX_19 = 19;
    public static final int ATTRS_115_INDEX_9 = 9;
    public static final int ATTRS_128_INDEX_1 = 1;
    public static final int ATTRS_130_INDEX_37 = 37;
    public static final int ATTRS_20_INDEX_7 = 7;
    public static final int ATTRS_29_INDEX_17 = 17;
    /**
     * ATTRS_50 holds the single value 2130903121, which is also ATTRS_48[0]. Both index constants
     * are 0, but each names a different array, so a constant should be used only with the set its
     * name gives, even where the values line up.
     */
    public static final int ATTRS_50_INDEX_0 = 0;
    public static final int ATTRS_74_INDEX_20 = 20;
    /**
     * ATTRS_85 and ATTRS_86 share their entries at positions 1 and 2 but differ at position 0:
     * 16843958 in ATTRS_85 and 16842804 in ATTRS_86. So ATTRS_85_INDEX_0 and ATTRS_86_INDEX_0,
     * though equal, select different ids.
     */
    public static final int ATTRS_86_INDEX_0 = 0;
    public static final int ATTRS_115_INDEX_10 = 10;
    public static final int ATTRS_128_INDEX_2 = 2;
    public static final int ATTRS_130_INDEX_38 = 38;
    public static final int ATTRS_20_INDEX_8 = 8;
    public static final int ATTRS_29_INDEX_18 = 18;
    public static final int ATTRS_74_INDEX_21 = 21;
    public static final int ATTRS_86_INDEX_1 = 1;
    public static final int ATTRS_128_INDEX_3 = 3;
    public static final int ATTRS_130_INDEX_39 = 39;
    public static final int ATTRS_20_INDEX_9 = 9;
    public static final int ATTRS_29_INDEX_19 = 19;
    public static final int ATTRS_86_INDEX_2 = 2;
    public static final int ATTRS_128_INDEX_4 = 4;
    public static final int ATTRS_130_INDEX_40 = 40;
    public static final int ATTRS_20_INDEX_10 = 10;
    public static final int ATTRS_29_INDEX_20 = 20;
    /**
     * ATTRS_75 has three entries, and positions 0 to 2 each have a constant. Position 0 holds
     * 2130903183.
     */
    public static final int ATTRS_75_INDEX_0 = 0;
    public static final int ATTRS_128_INDEX_5 = 5;
    public static final int ATTRS_130_INDEX_41 = 41;
    public static final int ATTRS_20_INDEX_11 = 11;
    public static final int ATTRS_29_INDEX_21 = 21;
    public static final int ATTRS_75_INDEX_1 = 1;
    /**
     * ATTRS_118 has 10 entries, and positions 0 through 9 each have a constant. Position 0 holds
     * 16843039.
     */
    public static final int ATTRS_118_INDEX_0 = 0;
    public static final int ATTRS_128_INDEX_6 = 6;
    public static final int ATTRS_130_INDEX_42 = 42;
    public static final int ATTRS_29_INDEX_22 = 22;
    public static final int ATTRS_54_INDEX_0 = 0;
    public static final int ATTRS_75_INDEX_2 = 2;
    public static final int ATTRS_118_INDEX_1 = 1;
    public static final int ATTRS_128_INDEX_7 = 7;
    public static final int ATTRS_130_INDEX_43 = 43;
    public static final int ATTRS_29_INDEX_23 = 23;
    public static final int ATTRS_54_INDEX_1 = 1;
    public static final int ATTRS_118_INDEX_2 = 2;
    public static final int ATTRS_128_INDEX_8 = 8;
    public static final int ATTRS_130_INDEX_44 = 44;
    public static final int ATTRS_29_INDEX_24 = 24;
    public static final int ATTRS_54_INDEX_2 = 2;
    /**
     * ATTRS_76 has 10 entries. Constants name positions 1 to 4 and 6 to 9, so position 0
     * (16843277) and position 5 (2130903797) have none. Position 1 holds 2130903351.
     */
    public static final int ATTRS_76_INDEX_1 = 1;
    public static final int ATTRS_118_INDEX_3 = 3;
    public static final int ATTRS_128_INDEX_9 = 9;
    public static final int ATTRS_130_INDEX_45 = 45;
    public static final int ATTRS_29_INDEX_25 = 25;
    public static final int ATTRS_76_INDEX_2 = 2;
    public static final int ATTRS_118_INDEX_4 = 4;
    public static final int ATTRS_128_INDEX_10 = 10;
    public static final int ATTRS_130_INDEX_46 = 46;
    /**
     * ATTRS_24 has 22 entries. Constants name positions 0 through 20, leaving the last position,
     * 21, which holds 2130903886, without one. Position 0 holds 16843039.
     */
    public static final int ATTRS_24_INDEX_0 = 0;
    public static final int ATTRS_29_INDEX_26 = 26;
    public static final int ATTRS_76_INDEX_3 = 3;
    public static final int ATTRS_118_INDEX_5 = 5;
    /**
     * For ATTRS_128 the constants skip position 11 and continue at 12, which holds 2130903488.
     */
    public static final int ATTRS_128_INDEX_12 = 12;
    public static final int ATTRS_130_INDEX_47 = 47;
    public static final int ATTRS_24_INDEX_1 = 1;
    public static final int ATTRS_29_INDEX_27 = 27;
    public static final int ATTRS_76_INDEX_4 = 4;
    public static final int ATTRS_118_INDEX_6 = 6;
    public static final int ATTRS_128_INDEX_14 = 14;
    public static final int ATTRS_130_INDEX_48 = 48;
    public static final int ATTRS_24_INDEX_2 = 2;
    public static final int ATTRS_29_INDEX_28 = 28;
    public static final int ATTRS_76_INDEX_6 = 6;
    public static final int ATTRS_118_INDEX_7 = 7;
    public static final int ATTRS_130_INDEX_49 = 49;
    public static final int ATTRS_24_INDEX_3 = 3;
    public static final int ATTRS_29_INDEX_29 = 29;
    public static final int ATTRS_76_INDEX_7 = 7;
    public static final int ATTRS_118_INDEX_8 = 8;
    /**
     * ATTRS_129 is a one-entry set, so 0 is its only valid position. That entry is 2130904033.
     */
    public static final int ATTRS_129_INDEX_0 = 0;
    public static final int ATTRS_130_INDEX_50 = 50;
    public static final int ATTRS_24_INDEX_4 = 4;
    public static final int ATTRS_29_INDEX_30 = 30;
    public static final int ATTRS_76_INDEX_8 = 8;
    public static final int ATTRS_118_INDEX_9 = 9;
    public static final int ATTRS_130_INDEX_51 = 51;
    public static final int ATTRS_24_INDEX_5 = 5;
    public static final int ATTRS_29_INDEX_31 = 31;
    public static final int ATTRS_76_INDEX_9 = 9;
    public static final int ATTRS_130_INDEX_0 = 0;
    public static final int ATTRS_130_INDEX_52 = 52;
    public static final int ATTRS_24_INDEX_6 = 6;
    public static final int ATTRS_29_INDEX_32 = 32;
    public static final int ATTRS_130_INDEX_1 = 1;
    public static final int ATTRS_130_INDEX_53 = 53;
    public static final int ATTRS_24_INDEX_7 = 7;
    public static final int ATTRS_29_INDEX_33 = 33;
    /**
     * ATTRS_77 has 10 entries, and positions 0 through 9 each have a constant. Position 0 holds
     * 16843191.
     */
    public static final int ATTRS_77_INDEX_0 = 0;
    public static final int ATTRS_130_INDEX_2 = 2;
    public static final int ATTRS_130_INDEX_54 = 54;
    public static final int ATTRS_24_INDEX_8 = 8;
    public static final int ATTRS_29_INDEX_34 = 34;
    public static final int ATTRS_77_INDEX_1 = 1;
    public static final int ATTRS_130_INDEX_3 = 3;
    public static final int ATTRS_130_INDEX_55 = 55;
    public static final int ATTRS_24_INDEX_9 = 9;
    public static final int ATTRS_29_INDEX_35 = 35;
    public static final int ATTRS_77_INDEX_2 = 2;
    public static final int ATTRS_130_INDEX_4 = 4;
    public static final int ATTRS_130_INDEX_56 = 56;
    public static final int ATTRS_24_INDEX_10 = 10;
    public static final int ATTRS_29_INDEX_36 = 36;
    public static final int ATTRS_77_INDEX_3 = 3;
    public static final int ATTRS_130_INDEX_5 = 5;
    /**
     * For ATTRS_130 the constants skip from 56 to 59. Positions 57 and 58, holding 2130903878 and
     * 2130903886, have no constant. Position 59 holds 2130903919.
     */
    public static final int ATTRS_130_INDEX_59 = 59;
    public static final int ATTRS_24_INDEX_11 = 11;
    public static final int ATTRS_29_INDEX_37 = 37;
    public static final int ATTRS_77_INDEX_4 = 4;
    public static final int ATTRS_130_INDEX_6 = 6;
    public static final int ATTRS_130_INDEX_60 = 60;
    public static final int ATTRS_24_INDEX_12 = 12;
    /**
     * For ATTRS_29 the constants skip position 38 (2130903886) and continue at 39, which holds
     * 2130903894.
     */
    public static final int ATTRS_29_INDEX_39 = 39;
    public static final int ATTRS_77_INDEX_5 = 5;
    public static final int ATTRS_130_INDEX_7 = 7;
    public static final int ATTRS_130_INDEX_61 = 61;
    public static final int ATTRS_24_INDEX_13 = 13;
    public static final int ATTRS_29_INDEX_40 = 40;
    public static final int ATTRS_77_INDEX_6 = 6;
    public static final int ATTRS_130_INDEX_8 = 8;
    public static final int ATTRS_130_INDEX_62 = 62;
    public static final int ATTRS_24_INDEX_14 = 14;
    public static final int ATTRS_29_INDEX_41 = 41;
    public static final int ATTRS_77_INDEX_7 = 7;
    public static final int ATTRS_127_INDEX_0 = 0;
    public static final int ATTRS_130_INDEX_9 = 9;
    public static final int ATTRS_130_INDEX_63 = 63;
    public static final int ATTRS_24_INDEX_15 = 15;
    public static final int ATTRS_77_INDEX_8 = 8;
    public static final int ATTRS_107_INDEX_0 = 0;
    public static final int ATTRS_127_INDEX_1 = 1;
    public static final int ATTRS_130_INDEX_10 = 10;
    public static final int ATTRS_130_INDEX_64 = 64;
    public static final int ATTRS_24_INDEX_16 = 16;
    public static final int ATTRS_77_INDEX_9 = 9;
    public static final int ATTRS_127_INDEX_2 = 2;
    public static final int ATTRS_130_INDEX_11 = 11;
    public static final int ATTRS_130_INDEX_65 = 65;
    public static final int ATTRS_24_INDEX_17 = 17;
    public static final int ATTRS_127_INDEX_3 = 3;
    public static final int ATTRS_130_INDEX_12 = 12;
    public static final int ATTRS_130_INDEX_66 = 66;
    public static final int ATTRS_24_INDEX_18 = 18;
    /**
     * ATTRS_32 has two entries, and both have constants. Position 0 holds 2130903232.
     */
    public static final int ATTRS_32_INDEX_0 = 0;
    public static final int ATTRS_73_INDEX_0 = 0;
    public static final int ATTRS_127_INDEX_4 = 4;
    public static final int ATTRS_130_INDEX_13 = 13;
    public static final int ATTRS_24_INDEX_19 = 19;
    public static final int ATTRS_32_INDEX_1 = 1;
    public static final int ATTRS_73_INDEX_1 = 1;
    /**
     * ATTRS_79 has 11 entries. Constants name positions 0 to 4 and 6 to 10, so position 5, holding
     * 2130903167, has none.
     */
    public static final int ATTRS_79_INDEX_0 = 0;
    public static final int ATTRS_127_INDEX_5 = 5;
    public static final int ATTRS_130_INDEX_14 = 14;
    /**
     * ATTRS_131 has three entries, and each has a constant. Position 0 holds 16842804.
     */
    public static final int ATTRS_131_INDEX_0 = 0;
    public static final int ATTRS_24_INDEX_20 = 20;
    public static final int ATTRS_73_INDEX_2 = 2;
    public static final int ATTRS_79_INDEX_1 = 1;
    public static final int ATTRS_127_INDEX_6 = 6;
    public static final int ATTRS_130_INDEX_15 = 15;
    public static final int ATTRS_131_INDEX_1 = 1;
    public static final int ATTRS_33_INDEX_0 = 0;
    public static final int ATTRS_73_INDEX_3 = 3;
    public static final int ATTRS_79_INDEX_2 = 2;
    /**
     * ATTRS_112 holds one value, 2130903128, so 0 is its only position.
     */
    public static final int ATTRS_112_INDEX_0 = 0;
    public static final int ATTRS_127_INDEX_7 = 7;
    public static final int ATTRS_130_INDEX_16 = 16;
    public static final int ATTRS_131_INDEX_2 = 2;
    public static final int ATTRS_33_INDEX_1 = 1;
    public static final int ATTRS_73_INDEX_4 = 4;
    public static final int ATTRS_79_INDEX_3 = 3;
    public static final int ATTRS_127_INDEX_8 = 8;
    public static final int ATTRS_130_INDEX_17 = 17;
    public static final int ATTRS_33_INDEX_2 = 2;
    public static final int ATTRS_73_INDEX_5 = 5;
    public static final int ATTRS_79_INDEX_4 = 4;
    public static final int ATTRS_127_INDEX_9 = 9;
    public static final int ATTRS_130_INDEX_18 = 18;
    public static final int ATTRS_79_INDEX_6 = 6;
    /**
     * ATTRS_114 has 10 entries, and positions 0 through 9 each have a constant. Position 0 holds
     * 2130903322.
     */
    public static final int ATTRS_114_INDEX_0 = 0;
    public static final int ATTRS_127_INDEX_10 = 10;
    public static final int ATTRS_130_INDEX_19 = 19;
    public static final int ATTRS_74_INDEX_0 = 0;
    public static final int ATTRS_79_INDEX_7 = 7;
    public static final int ATTRS_114_INDEX_1 = 1;
    public static final int ATTRS_127_INDEX_11 = 11;
    public static final int ATTRS_130_INDEX_20 = 20;
    /**
     * ATTRS_13 has three entries, and each has a constant. Position 0 holds 2130903652.
     */
    public static final int ATTRS_13_INDEX_0 = 0;
    public static final int ATTRS_29_INDEX_0 = 0;
    public static final int ATTRS_74_INDEX_1 = 1;
    public static final int ATTRS_79_INDEX_8 = 8;
    public static final int ATTRS_114_INDEX_2 = 2;
    public static final int ATTRS_127_INDEX_12 = 12;
    public static final int ATTRS_130_INDEX_21 = 21;
    public static final int ATTRS_13_INDEX_1 = 1;
    public static final int ATTRS_29_INDEX_1 = 1;
    public static final int ATTRS_74_INDEX_2 = 2;
    public static final int ATTRS_79_INDEX_9 = 9;
    public static final int ATTRS_114_INDEX_3 = 3;
    public static final int ATTRS_127_INDEX_13 = 13;
    public static final int ATTRS_130_INDEX_22 = 22;
    public static final int ATTRS_13_INDEX_2 = 2;
    public static final int ATTRS_29_INDEX_2 = 2;
    public static final int ATTRS_74_INDEX_3 = 3;
    public static final int ATTRS_79_INDEX_10 = 10;
    public static final int ATTRS_114_INDEX_4 = 4;
    public static final int ATTRS_127_INDEX_14 = 14;
    public static final int ATTRS_130_INDEX_23 = 23;
    public static final int ATTRS_29_INDEX_3 = 3;
    public static final int ATTRS_74_INDEX_4 = 4;
    public static final int ATTRS_114_INDEX_5 = 5;
    public static final int ATTRS_127_INDEX_15 = 15;
    public static final int ATTRS_130_INDEX_24 = 24;
    public static final int ATTRS_29_INDEX_4 = 4;
    public static final int ATTRS_74_INDEX_5 = 5;
    public static final int ATTRS_114_INDEX_6 = 6;
    public static final int ATTRS_127_INDEX_16 = 16;
    public static final int ATTRS_130_INDEX_25 = 25;
    public static final int ATTRS_29_INDEX_5 = 5;
    public static final int ATTRS_74_INDEX_6 = 6;
    public static final int ATTRS_114_INDEX_7 = 7;
    public static final int ATTRS_127_INDEX_17 = 17;
    public static final int ATTRS_130_INDEX_26 = 26;
    public static final int ATTRS_29_INDEX_6 = 6;
    public static final int ATTRS_74_INDEX_7 = 7;
    /**
     * ATTRS_82 holds 2130903167 and 2130904112, the same ids found at positions 5 and 10 of
     * ATTRS_79. Here they sit at positions 0 and 1, which shows that a position is relative to its
     * own set.
     */
    public static final int ATTRS_82_INDEX_0 = 0;
    public static final int ATTRS_114_INDEX_8 = 8;
    public static final int ATTRS_127_INDEX_18 = 18;
    public static final int ATTRS_130_INDEX_27 = 27;
    public static final int ATTRS_29_INDEX_7 = 7;
    public static final int ATTRS_74_INDEX_8 = 8;
    public static final int ATTRS_82_INDEX_1 = 1;
    public static final int ATTRS_114_INDEX_9 = 9;
    public static final int ATTRS_127_INDEX_19 = 19;
    public static final int ATTRS_130_INDEX_28 = 28;
    public static final int ATTRS_29_INDEX_8 = 8;
    public static final int ATTRS_74_INDEX_9 = 9;
    public static final int ATTRS_127_INDEX_20 = 20;
    public static final int ATTRS_130_INDEX_29 = 29;
    public static final int ATTRS_29_INDEX_9 = 9;
    public static final int ATTRS_74_INDEX_10 = 10;
    /**
     * ATTRS_83 holds 2130903878 and 2130903886 at positions 0 and 1. In ATTRS_74, ATTRS_115 and
     * ATTRS_130, these two values sit at positions that have no constant.
     */
    public static final int ATTRS_83_INDEX_0 = 0;
    /**
     * Position 0 of ATTRS_115 holds 2130903311.
     */
    public static final int ATTRS_115_INDEX_0 = 0;
    public static final int ATTRS_127_INDEX_21 = 21;
    public static final int ATTRS_130_INDEX_30 = 30;
    public static final int ATTRS_20_INDEX_0 = 0;
    public static final int ATTRS_29_INDEX_10 = 10;
    public static final int ATTRS_74_INDEX_11 = 11;
    public static final int ATTRS_83_INDEX_1 = 1;
    public static final int ATTRS_115_INDEX_1 = 1;
    public static final int ATTRS_127_INDEX_22 = 22;
    public static final int ATTRS_130_INDEX_31 = 31;
    public static final int ATTRS_20_INDEX_1 = 1;
    public static final int ATTRS_29_INDEX_11 = 11;
    public static final int ATTRS_74_INDEX_12 = 12;
    public static final int ATTRS_115_INDEX_2 = 2;
    public static final int ATTRS_127_INDEX_23 = 23;
    public static final int ATTRS_130_INDEX_32 = 32;
    public static final int ATTRS_20_INDEX_2 = 2;
    public static final int ATTRS_29_INDEX_12 = 12;
    public static final int ATTRS_74_INDEX_13 = 13;
    public static final int ATTRS_115_INDEX_3 = 3;
    public static final int ATTRS_127_INDEX_24 = 24;
    public static final int ATTRS_130_INDEX_33 = 33;
    /**
     * Each ATTRS_n array is one set of ids, and the sets are numbered from 1 to 140 with no gaps.
     * The array position is what the index constants name, so inserting, removing or reordering an
     * entry shifts every later position. The final modifier fixes only which array the field
     * refers to, not its elements, and all readers share the same array object, so code using
     * these sets should only read them. ATTRS_1 has 29 entries in ascending order, and no constant
     * in this class names a position in it.
     */
    public static final int[] ATTRS_1 = {2130903100, 2130903107, 2130903108, 2130903305, 2130903306, 2130903307, 2130903308, 2130903309, 2130903310, 2130903348, 2130903364, 2130903365, 2130903396, 2130903508, 2130903515, 2130903521, 2130903522, 2130903526, 2130903539, 2130903561, 2130903676, 2130903792, 2130903838, 2130903845, 2130903846, 2130903944, 2130903948, 2130904062, 2130904076};
    /**
     * ATTRS_2 and ATTRS_3 each hold a single value, so 0 is their only valid position, and no
     * index constant is declared for either.
     */
    public static final int[] ATTRS_2 = {16842931};
    public static final int[] ATTRS_3 = {16843071};
    /**
     * ATTRS_4 has length zero. Reading any position throws ArrayIndexOutOfBoundsException, and no
     * constant refers to it. ATTRS_14 is also empty but is a separate array object, so ATTRS_4 ==
     * ATTRS_14 is false.
     */
    public static final int[] ATTRS_4 = new int[0];
    public static final int[] ATTRS_5 = {2130903100, 2130903107, 2130903243, 2130903508, 2130903948, 2130904076};
    public static final int[] ATTRS_6 = {2130903420, 2130903545};
    public static final int[] ATTRS_7 = {16842994, 2130903160, 2130903163, 2130903665, 2130903666, 2130903788, 2130903897, 2130903903};
    /**
     * ATTRS_8 holds the same six values in the same order as ATTRS_121, but the two fields hold
     * separate arrays. Comparing them with == gives false, while java.util.Arrays.equals gives
     * true.
     */
    public static final int[] ATTRS_8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] ATTRS_9 = {16842960, 16843161};
    public static final int[] ATTRS_10 = {16843161, 16843849, 16843850, 16843851};
    public static final int[] ATTRS_11 = {16842964, 16843919, 16844096, 2130903396, 2130903421, 2130903655, 2130903656, 2130903934};
    public static final int[] ATTRS_12 = {2130903925, 2130903926, 2130903930, 2130903931};
    public static final int[] ATTRS_13 = {2130903652, 2130903653, 2130903654};
    /**
     * ATTRS_14 is a second empty set, distinct from ATTRS_4. Indexing it throws, and its length is
     * 0.
     */
    public static final int[] ATTRS_14 = new int[0];
    public static final int[] ATTRS_15 = {16843033, 2130903916, 2130904060, 2130904061};
    public static final int[] ATTRS_16 = {16843074, 2130904056, 2130904057, 2130904058};
    public static final int[] ATTRS_17 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] ATTRS_18 = {16842804, 2130903094, 2130903095, 2130903096, 2130903097, 2130903098, 2130903377, 2130903378, 2130903379, 2130903380, 2130903382, 2130903383, 2130903384, 2130903385, 2130903400, 2130903452, 2130903488, 2130903497, 2130903587, 2130903658, 2130903989, 2130904038};
    /**
     * ATTRS_19 begins with two smaller values, 16842839 and 16842926, followed by a long ascending
     * run of larger ones. No constant in this class names a position in it.
     */
    public static final int[] ATTRS_19 = {16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054, 2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903076, 2130903077, 2130903078, 2130903079, 2130903080, 2130903093, 2130903133, 2130903152, 2130903153, 2130903154, 2130903155, 2130903156, 2130903165, 2130903166, 2130903182, 2130903193, 2130903256, 2130903257, 2130903258, 2130903260, 2130903261, 2130903262, 2130903263, 2130903281, 2130903283, 2130903294, 2130903320, 2130903361, 2130903362, 2130903363, 2130903367, 2130903372, 2130903389, 2130903390, 2130903393, 2130903394, 2130903395, 2130903521, 2130903537, 2130903661, 2130903662, 2130903663, 2130903664, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903816, 2130903817, 2130903818, 2130903837, 2130903839, 2130903850, 2130903852, 2130903853, 2130903854, 2130903872, 2130903873, 2130903874, 2130903875, 2130903913, 2130903914, 2130903955, 2130904012, 2130904014, 2130904015, 2130904016, 2130904018, 2130904019, 2130904020, 2130904021, 2130904027, 2130904028, 2130904079, 2130904080, 2130904082, 2130904083, 2130904116, 2130904125, 2130904126, 2130904127, 2130904128, 2130904129, 2130904130, 2130904131, 2130904132, 2130904133, 2130904134};
    /**
     * ATTRS_20 has 12 entries, and constants cover positions 0 to 11. Tracing ATTRS_20_INDEX_3:
     * positions 0 to 3 hold 2130903101, 2130903111, 2130903112 and 2130903114, so the constant
     * selects 2130903114.
     */
    public static final int[] ATTRS_20 = {2130903101, 2130903111, 2130903112, 2130903114, 2130903115, 2130903116, 2130903523, 2130903524, 2130903729, 2130903798, 2130904114, 2130904115};
    public static final int[] ATTRS_21 = {16843065, 2130903513, 2130903540, 2130903740, 2130903890, 2130903892, 2130904091, 2130904094, 2130904099};
    public static final int[] ATTRS_22 = {2130903109, 2130903396, 2130903438, 2130903439, 2130903440, 2130903441, 2130903442, 2130903443, 2130903444, 2130903516, 2130903737, 2130903791, 2130903809, 2130903811, 2130903812, 2130903860};
    public static final int[] ATTRS_23 = {16843072, 2130903555};
    /**
     * At position 20 of ATTRS_24 sits 2130903878, which has a constant. The final entry,
     * 2130903886 at position 21, has none.
     */
    public static final int[] ATTRS_24 = {16843039, 16843040, 16843840, 2130903109, 2130903123, 2130903124, 2130903125, 2130903126, 2130903127, 2130903129, 2130903130, 2130903131, 2130903503, 2130903681, 2130903682, 2130903683, 2130903809, 2130903811, 2130903812, 2130903815, 2130903878, 2130903886};
    public static final int[] ATTRS_25 = {2130903081};
    public static final int[] ATTRS_26 = {2130903849, 2130903889};
    public static final int[] ATTRS_27 = {16843071, 16843072, 2130903169, 2130903170, 2130903171, 2130903173, 2130903174, 2130903175, 2130903311, 2130903312, 2130903314, 2130903315, 2130903317};
    public static final int[] ATTRS_28 = {16843016, 2130903179, 2130903180, 2130903181};
    /**
     * ATTRS_29 runs from 16842804 at position 0 to 2130904039 at position 41. Position 38 holds
     * 2130903886 and has no constant.
     */
    public static final int[] ATTRS_29 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903185, 2130903186, 2130903190, 2130903191, 2130903194, 2130903195, 2130903196, 2130903198, 2130903199, 2130903200, 2130903201, 2130903202, 2130903203, 2130903204, 2130903209, 2130903210, 2130903211, 2130903213, 2130903236, 2130903237, 2130903238, 2130903239, 2130903240, 2130903241, 2130903242, 2130903410, 2130903514, 2130903527, 2130903531, 2130903862, 2130903878, 2130903886, 2130903894, 2130904029, 2130904039};
    public static final int[] ATTRS_30 = {2130903184, 2130903205, 2130903206, 2130903207, 2130903876, 2130903904, 2130903905};
    public static final int[] ATTRS_31 = {2130903541, 2130903543, 2130903544};
    public static final int[] ATTRS_32 = {2130903232, 2130903235};
    public static final int[] ATTRS_33 = {2130903233, 2130903712, 2130903877};
    public static final int[] ATTRS_34 = {2130903247, 2130903248, 2130903249, 2130903318, 2130903423, 2130903424, 2130903425, 2130903426, 2130903427, 2130903428, 2130903429, 2130903430, 2130903437, 2130903499, 2130903732, 2130903867, 2130903869, 2130903935, 2130904062, 2130904064, 2130904065, 2130904072, 2130904075, 2130904078};
    public static final int[] ATTRS_35 = {2130903596, 2130903597};
    public static final int[] ATTRS_36 = {16843173, 16843551, 16844359, 2130903082, 2130903583};
    public static final int[] ATTRS_37 = {16843015, 2130903157, 2130903167, 2130903168};
    public static final int[] ATTRS_38 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903085, 2130903118, 2130903119, 2130903120, 2130903178, 2130903301, 2130903376, 2130903468, 2130903469, 2130903470, 2130903471, 2130903472, 2130903473, 2130903474, 2130903475, 2130903476, 2130903477, 2130903478, 2130903479, 2130903480, 2130903482, 2130903483, 2130903484, 2130903485, 2130903486, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903617, 2130903618, 2130903619, 2130903620, 2130903621, 2130903622, 2130903623, 2130903624, 2130903625, 2130903626, 2130903627, 2130903628, 2130903629, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130903638, 2130903639, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903782, 2130903783, 2130903824, 2130903831, 2130904103, 2130904105, 2130904117};
    /**
     * ATTRS_39 shares many values with ATTRS_38, but the leading entries differ: position 1 holds
     * 16842965 here and 16842960 in ATTRS_38. So the same value usually sits at different
     * positions in the two sets.
     */
    public static final int[] ATTRS_39 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130903118, 2130903119, 2130903120, 2130903178, 2130903298, 2130903301, 2130903468, 2130903469, 2130903470, 2130903471, 2130903472, 2130903473, 2130903474, 2130903475, 2130903476, 2130903477, 2130903478, 2130903479, 2130903480, 2130903482, 2130903483, 2130903484, 2130903485, 2130903486, 2130903590, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903617, 2130903618, 2130903619, 2130903620, 2130903621, 2130903622, 2130903623, 2130903624, 2130903625, 2130903626, 2130903627, 2130903628, 2130903629, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130903638, 2130903639, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903651};
    public static final int[] ATTRS_40 = {2130903303, 2130903835};
    /**
     * ATTRS_41 repeats most of ATTRS_38 but adds 16843189, 16843190 and 2130903360, and it lacks
     * 2130904117 at the end. As a result, 16843551 is at position 13 in ATTRS_38 but at position
     * 15 here.
     */
    public static final int[] ATTRS_41 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903085, 2130903118, 2130903119, 2130903120, 2130903178, 2130903301, 2130903360, 2130903376, 2130903468, 2130903469, 2130903470, 2130903471, 2130903472, 2130903473, 2130903474, 2130903475, 2130903476, 2130903477, 2130903478, 2130903479, 2130903480, 2130903482, 2130903483, 2130903484, 2130903485, 2130903486, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903617, 2130903618, 2130903619, 2130903620, 2130903621, 2130903622, 2130903623, 2130903624, 2130903625, 2130903626, 2130903627, 2130903628, 2130903629, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130903638, 2130903639, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903782, 2130903783, 2130903824, 2130903831, 2130904103, 2130904105};
    public static final int[] ATTRS_42 = {2130903582, 2130903933};
    public static final int[] ATTRS_43 = {16842931, 2130903593, 2130903594, 2130903595, 2130903640, 2130903649, 2130903650};
    public static final int[] ATTRS_44 = {2130903092, 2130903342, 2130903343, 2130903344, 2130903345, 2130903346, 2130903347, 2130903349, 2130903350};
    public static final int[] ATTRS_45 = {2130903090, 2130903091, 2130903117, 2130903255, 2130903381, 2130903502, 2130903912, 2130904041};
    public static final int[] ATTRS_46 = {2130903396};
    public static final int[] ATTRS_47 = {2130903246, 2130903396, 2130903431, 2130903514, 2130903894, 2130903898};
    /**
     * ATTRS_48 holds 2130903121 and 2130903122 at positions 0 and 1, and each has a constant.
     */
    public static final int[] ATTRS_48 = {2130903121, 2130903122};
    public static final int[] ATTRS_49 = {16842766, 2130903109, 2130903110, 2130903132, 2130903396, 2130903410, 2130903445, 2130903446, 2130903514, 2130903525, 2130903731, 2130903844, 2130903862, 2130903878, 2130903886, 2130903894, 2130904111};
    /**
     * ATTRS_50's one entry equals ATTRS_48[0], but it is a separate array.
     */
    public static final int[] ATTRS_50 = {2130903121};
    public static final int[] ATTRS_51 = {2130903572, 2130903659};
    public static final int[] ATTRS_52 = {2130903489, 2130903490, 2130903491, 2130903492, 2130903493, 2130903494, 2130903495};
    public static final int[] ATTRS_53 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903487, 2130903496, 2130903497, 2130903498, 2130904110};
    /**
     * ATTRS_54 has three entries, and each has a constant. Position 2 holds 2130903500.
     */
    public static final int[] ATTRS_54 = {16843017, 16843264, 2130903500};
    public static final int[] ATTRS_55 = {16842755, 16842960, 16842961};
    public static final int[] ATTRS_56 = {16842755, 16842961};
    public static final int[] ATTRS_57 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] ATTRS_58 = {16843173, 16844052};
    public static final int[] ATTRS_59 = {2130903084, 2130903151, 2130903319, 2130903339, 2130903807, 2130903863, 2130903864, 2130903865, 2130904119};
    public static final int[] ATTRS_60 = {2130903681, 2130903682, 2130903683, 2130903809, 2130903811, 2130903812, 2130903815};
    public static final int[] ATTRS_61 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903341, 2130903501, 2130903782, 2130903784, 2130904103, 2130904105};
    public static final int[] ATTRS_62 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903341, 2130903501, 2130903782, 2130903784, 2130904103, 2130904105, 2130904121, 2130904122, 2130904123, 2130904124};
    public static final int[] ATTRS_63 = {2130903341, 2130903376, 2130903501, 2130903580, 2130903784, 2130903824, 2130903826, 2130903827, 2130903828, 2130903829, 2130903906, 2130904103};
    public static final int[] ATTRS_64 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903341, 2130903501, 2130903782, 2130903784, 2130904103, 2130904105, 2130904120, 2130904121, 2130904122, 2130904123};
    public static final int[] ATTRS_65 = {2130903501, 2130903784, 2130903785, 2130903786, 2130903800, 2130903802, 2130903803, 2130904107, 2130904108, 2130904109};
    public static final int[] ATTRS_66 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903118, 2130903119, 2130903120, 2130903178, 2130903301, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903617, 2130903618, 2130903619, 2130903620, 2130903621, 2130903622, 2130903623, 2130903624, 2130903625, 2130903626, 2130903627, 2130903628, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130903638, 2130903639, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903730, 2130903734, 2130903739, 2130903743};
    public static final int[] ATTRS_67 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130903365, 2130903370, 2130903735, 2130903893};
    public static final int[] ATTRS_68 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] ATTRS_69 = {2130903538, 2130903542};
    public static final int[] ATTRS_70 = {16843436, 16843437};
    public static final int[] ATTRS_71 = {2130903102, 2130903103, 2130903104, 2130903105};
    public static final int[] ATTRS_72 = {2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689};
    /**
     * ATTRS_73 has six entries, and positions 0 to 5 each have a constant. Position 0 holds
     * 16843296.
     */
    public static final int[] ATTRS_73 = {16843296, 16843916, 2130903899, 2130903900, 2130903901, 2130903902};
    /**
     * In ATTRS_74, positions 17 and 18 hold 2130903878 and 2130903886, and no constant names them.
     */
    public static final int[] ATTRS_74 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903109, 2130903110, 2130903327, 2130903396, 2130903526, 2130903528, 2130903529, 2130903530, 2130903532, 2130903533, 2130903862, 2130903878, 2130903886, 2130903936, 2130903937, 2130904077};
    public static final int[] ATTRS_75 = {2130903183, 2130903876, 2130903905};
    /**
     * ATTRS_76 has no constant for position 0 (16843277) or position 5 (2130903797).
     */
    public static final int[] ATTRS_76 = {16843277, 2130903351, 2130903352, 2130903353, 2130903354, 2130903797, 2130903851, 2130904135, 2130904136, 2130904137};
    public static final int[] ATTRS_77 = {16843191, 16843192, 16843193, 16843194, 2130903553, 2130903565, 2130903566, 2130903573, 2130903574, 2130903578};
    public static final int[] ATTRS_78 = {16843237, 2130903172, 2130903185, 2130903187, 2130903188, 2130903189, 2130903190, 2130903862, 2130903878, 2130903886, 2130903927, 2130903936, 2130903937};
    /**
     * Position 5 of ATTRS_79, 2130903167, is the only one of its 11 entries without a constant.
     */
    public static final int[] ATTRS_79 = {16843015, 2130903157, 2130903159, 2130903161, 2130903162, 2130903167, 2130903177, 2130903192, 2130903411, 2130903417, 2130904112};
    public static final int[] ATTRS_80 = {2130903928, 2130903929};
    public static final int[] ATTRS_81 = {2130903366, 2130903368, 2130903369, 2130903371, 2130903588};
    /**
     * ATTRS_82 holds 2130903167 and 2130904112, and ATTRS_125 holds 2130904112 alone. The same id
     * therefore has position 1 in ATTRS_82 and position 0 in ATTRS_125.
     */
    public static final int[] ATTRS_82 = {2130903167, 2130904112};
    public static final int[] ATTRS_83 = {2130903878, 2130903886};
    public static final int[] ATTRS_84 = {2130904044, 2130904045, 2130904046, 2130904095, 2130904096, 2130904097};
    /**
     * ATTRS_85 and ATTRS_86 differ only in their first entry. Both end with 16844159 and
     * 2130903658 at positions 1 and 2.
     */
    public static final int[] ATTRS_85 = {16843958, 16844159, 2130903658};
    public static final int[] ATTRS_86 = {16842804, 16844159, 2130903658};
    public static final int[] ATTRS_87 = {2130903234, 2130903581};
    public static final int[] ATTRS_88 = {2130903677, 2130903679, 2130903791, 2130903945, 2130904063};
    public static final int[] ATTRS_89 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] ATTRS_90 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903053, 2130903073, 2130903075, 2130903083, 2130903304, 2130903532, 2130903533, 2130903799, 2130903891, 2130904085};
    public static final int[] ATTRS_91 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903843, 2130903938};
    public static final int[] ATTRS_92 = {2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749};
    public static final int[] ATTRS_93 = {2130903085, 2130903376, 2130903781, 2130903783, 2130903824, 2130904103};
    public static final int[] ATTRS_94 = {2130903801, 2130903804};
    public static final int[] ATTRS_95 = {2130903088, 2130903340, 2130903590, 2130903750, 2130903782, 2130903895};
    public static final int[] ATTRS_96 = {2130903355, 2130903591};
    public static final int[] ATTRS_97 = {2130903986, 2130903987, 2130903988};
    public static final int[] ATTRS_98 = {16843093, 16843097, 16843173, 2130903680, 2130903878};
    public static final int[] ATTRS_99 = {2130903109, 2130903396, 2130903551, 2130903552, 2130903557, 2130903558, 2130903562, 2130903563, 2130903564, 2130903576, 2130903577, 2130903578, 2130903586, 2130903736};
    public static final int[] ATTRS_100 = {2130903507, 2130903560, 2130903738, 2130903809, 2130903815};
    public static final int[] ATTRS_101 = {16842931, 16842964, 16842973, 16843039, 2130903135, 2130903368, 2130903369, 2130903387, 2130903396, 2130903507, 2130903552, 2130903554, 2130903556, 2130903557, 2130903558, 2130903559, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903575, 2130903578, 2130903579, 2130903736, 2130903878, 2130903886, 2130903939, 2130903940, 2130903941, 2130903942, 2130904086};
    public static final int[] ATTRS_102 = {2130903231, 2130903985};
    public static final int[] ATTRS_103 = {2130903373, 2130903374, 2130903375, 2130903657, 2130903726, 2130903733, 2130903787, 2130903795, 2130903805, 2130904087, 2130904088, 2130904089};
    public static final int[] ATTRS_104 = {16843126, 16843465, 2130903806};
    public static final int[] ATTRS_105 = {2130903924};
    public static final int[] ATTRS_106 = {16842972, 16843551, 2130903629, 2130903782, 2130904117};
    /**
     * ATTRS_107 holds one value, 2130903712, which is also ATTRS_33[1]. Its only position, 0, has
     * a constant.
     */
    public static final int[] ATTRS_107 = {2130903712};
    public static final int[] ATTRS_108 = {2130903741, 2130904113};
    public static final int[] ATTRS_109 = {2130903808, 2130903814};
    public static final int[] ATTRS_110 = {16842948, 16842987, 16842993, 2130903447, 2130903448, 2130903449, 2130903450, 2130903451, 2130903592, 2130903861, 2130903911, 2130903917};
    public static final int[] ATTRS_111 = {2130903546};
    /**
     * ATTRS_112 is a one-entry set whose position 0 has a constant.
     */
    public static final int[] ATTRS_112 = {2130903128};
    public static final int[] ATTRS_113 = {16842970, 16843039, 16843296, 16843364, 2130903236, 2130903297, 2130903356, 2130903504, 2130903534, 2130903589, 2130903847, 2130903848, 2130903870, 2130903871, 2130903943, 2130903952, 2130904118};
    public static final int[] ATTRS_114 = {2130903322, 2130903323, 2130903324, 2130903325, 2130903326, 2130903328, 2130903329, 2130903330, 2130903331, 2130903332};
    /**
     * ATTRS_115 starts with seven consecutive values from 2130903311 to 2130903317, each named by
     * a constant. The later entries 2130903878 and 2130903886 at positions 7 and 8 are not named.
     */
    public static final int[] ATTRS_115 = {2130903311, 2130903312, 2130903313, 2130903314, 2130903315, 2130903316, 2130903317, 2130903878, 2130903886, 2130903936, 2130903937};
    public static final int[] ATTRS_116 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130903505, 2130903506, 2130903584, 2130903585, 2130904042, 2130904043, 2130904047, 2130904048, 2130904049, 2130904053, 2130904054, 2130904055, 2130904059, 2130904091, 2130904092, 2130904093, 2130904098};
    public static final int[] ATTRS_117 = {2130903908, 2130903909, 2130903910};
    /**
     * ATTRS_118 has 10 entries, from 16843039 at position 0 to 2130903886 at position 9, and every
     * position has a constant.
     */
    public static final int[] ATTRS_118 = {16843039, 2130903074, 2130903086, 2130903106, 2130903109, 2130903110, 2130903396, 2130903727, 2130903878, 2130903886};
    public static final int[] ATTRS_119 = {16842930, 16843126, 16843131, 16843362, 2130903838};
    public static final int[] ATTRS_120 = {16842960, 2130903302};
    /**
     * ATTRS_121 repeats the six values of ATTRS_8 exactly, but it is its own array object.
     */
    public static final int[] ATTRS_121 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] ATTRS_122 = {16843161};
    public static final int[] ATTRS_123 = {2130903357};
    public static final int[] ATTRS_124 = {16843044, 16843045, 16843074, 2130903896, 2130903915, 2130903953, 2130903954, 2130903956, 2130904050, 2130904051, 2130904052, 2130904090, 2130904100, 2130904101};
    public static final int[] ATTRS_125 = {2130904112};
    public static final int[] ATTRS_126 = {16842754, 16842994, 16843087};
    /**
     * ATTRS_127 has 26 entries, and every position has a constant. The values rise by one up to
     * 2130903978 at position 21, then skip to 2130903980, 2130903982, 2130903983 and 2130903984.
     */
    public static final int[] ATTRS_127 = {2130903957, 2130903958, 2130903959, 2130903960, 2130903961, 2130903962, 2130903963, 2130903964, 2130903965, 2130903966, 2130903967, 2130903968, 2130903969, 2130903970, 2130903971, 2130903972, 2130903973, 2130903974, 2130903975, 2130903976, 2130903977, 2130903978, 2130903980, 2130903982, 2130903983, 2130903984};
    /**
     * ATTRS_128 has 16 entries, and positions 11, 13 and 15 (16844165, 2130903497 and 2130904038)
     * have no constant.
     */
    public static final int[] ATTRS_128 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903488, 2130903497, 2130903989, 2130904038};
    public static final int[] ATTRS_129 = {2130904033};
    /**
     * ATTRS_130 has 67 entries, the most of any set with index constants here. Positions 57 and 58
     * (2130903878 and 2130903886) have no constant.
     */
    public static final int[] ATTRS_130 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903140, 2130903141, 2130903142, 2130903143, 2130903144, 2130903145, 2130903146, 2130903147, 2130903148, 2130903149, 2130903150, 2130903333, 2130903334, 2130903335, 2130903336, 2130903337, 2130903338, 2130903402, 2130903403, 2130903404, 2130903405, 2130903406, 2130903407, 2130903412, 2130903413, 2130903414, 2130903415, 2130903416, 2130903418, 2130903419, 2130903422, 2130903509, 2130903510, 2130903511, 2130903512, 2130903517, 2130903518, 2130903519, 2130903520, 2130903819, 2130903820, 2130903821, 2130903822, 2130903823, 2130903832, 2130903833, 2130903834, 2130903840, 2130903841, 2130903842, 2130903878, 2130903886, 2130903919, 2130903920, 2130903921, 2130903922, 2130903923, 2130903949, 2130903950, 2130903951};
    /**
     * ATTRS_131 begins with 16842804, the same first value as ATTRS_86, ATTRS_18 and ATTRS_17.
     */
    public static final int[] ATTRS_131 = {16842804, 2130903408, 2130903409};
    public static final int[] ATTRS_132 = {16842927, 16843072, 2130903158, 2130903244, 2130903245, 2130903305, 2130903306, 2130903307, 2130903308, 2130903309, 2130903310, 2130903676, 2130903678, 2130903728, 2130903736, 2130903789, 2130903790, 2130903838, 2130903944, 2130903946, 2130903947, 2130904062, 2130904066, 2130904067, 2130904068, 2130904069, 2130904070, 2130904071, 2130904073, 2130904074};
    public static final int[] ATTRS_133 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903109};
    public static final int[] ATTRS_134 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840};
    public static final int[] ATTRS_135 = {16842960, 2130903099, 2130903299, 2130903300, 2130903391, 2130903591, 2130903779, 2130903824, 2130903918, 2130904102, 2130904104};
    public static final int[] ATTRS_136 = {2130903302, 2130903856, 2130903857, 2130903858, 2130903859};
    public static final int[] ATTRS_137 = {16842752, 16842970, 2130903810, 2130903813, 2130904040};
    public static final int[] ATTRS_138 = {16842964, 2130903109, 2130903110};
    public static final int[] ATTRS_139 = {16842948};
    /**
     * ATTRS_140 is the highest-numbered set. It holds three ascending values, and no index
     * constant refers to it.
     */
    public static final int[] ATTRS_140 = {16842960, 16842994, 16842995};
}
