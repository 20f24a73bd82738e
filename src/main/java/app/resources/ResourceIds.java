/*
 * Static integer tables with no methods and no instance state. Each ATTRS array lists attribute
 * values, and each ATTRS_n_INDEX_k constant declared after array n gives position k in that array
 * as a named int. Only the shared name prefix links a constant to its array. Any reorder,
 * insertion or removal inside an array must therefore be matched by hand in the constants after
 * it. Some arrays have a constant for every position, some for only a few, and many for none. The
 * INDEX constants are compile-time constants that Java copies into each class that reads them,
 * while the arrays are read from this class at run time, so a changed index value reaches callers
 * only after they are recompiled.
 */
package app.resources;

/** Attribute arrays and, after each array, the indices of its attributes. */
public abstract class ResourceIds {

    /**
     * Twenty-nine values in rising order, with no INDEX constants, so code wanting one entry must
     * count positions itself; for example 2130969266 sits at position 13, counting from 0. Every
     * value here is near 2.13 billion but below Integer.MAX_VALUE (2147483647), so it fits an int
     * without overflow. The final keyword fixes only the array reference. An element can still be
     * reassigned, and that change would be seen by every reader of this shared array.
     */
    public static final int ATTRS_1[] = new int[]{
            2130968661, 2130968669, 2130968670, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015,
            2130969016, 2130969060, 2130969084, 2130969085, 2130969123, 2130969266, 2130969274, 2130969280,
            2130969281, 2130969285, 2130969305, 2130969328, 2130969493, 2130969657, 2130969721, 2130969733,
            2130969734, 2130969922, 2130969926, 2130970080, 2130970095
    };

    /**
     * A one-value array whose entry, 16842931, is also the first entry of ATTRS_44, ATTRS_69 and
     * ATTRS_102. These arrays overlap in content but are separate objects, so writing to one
     * leaves the others as they were.
     */
    public static final int ATTRS_2[] = new int[]{16842931};

    /**
     * Holds only 16843071, which also appears at position 0 of ATTRS_27 and position 11 of
     * ATTRS_39. It has no INDEX constant; position 0 is its only valid index.
     */
    public static final int ATTRS_3[] = new int[]{16843071};

    /**
     * Empty array of length 0, so any indexed read, even at 0, throws
     * ArrayIndexOutOfBoundsException, and a loop over it runs zero times. ATTRS_14 is a second
     * empty array and a distinct object, so comparing the two with == gives false although their
     * contents match.
     */
    public static final int ATTRS_4[] = new int[0];

    /**
     * Six values. The first two, 2130968661 and 2130968669, match positions 0 and 1 of ATTRS_1,
     * and the last, 2130970095, matches the last entry of ATTRS_1. The arrays are still
     * independent and differ in length (6 against 29).
     */
    public static final int ATTRS_5[] = new int[]{
            2130968661, 2130968669, 2130968908, 2130969266, 2130969926, 2130970095
    };

    /**
     * Two values with no INDEX constants; position 0 holds 2130969152 and position 1 holds
     * 2130969312.
     */
    public static final int ATTRS_6[] = new int[]{2130969152, 2130969312};

    /**
     * Eight values: 16842994, from the band of numbers near 16.8 million, comes first, then seven
     * values from the band near 2.13 billion. The same 16842994 is also position 0 of ATTRS_143's
     * second slot... is position 1 of ATTRS_143 and of ATTRS_129.
     */
    public static final int ATTRS_7[] = new int[]{
            16842994, 2130968741, 2130968744, 2130969481, 2130969482, 2130969652, 2130969849, 2130969857
    };

    /**
     * The same six values in the same order as ATTRS_124. The two are separate objects, so a write
     * to an element of one does not show in the other. Code testing them for equality must compare
     * contents, for instance with java.util.Arrays.equals, not references.
     */
    public static final int ATTRS_8[] = new int[]{
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * Two values. 16843161 at position 1 is also position 0 of ATTRS_10 and the only entry of
     * ATTRS_125, so one value can sit at different positions in different arrays.
     */
    public static final int ATTRS_9[] = new int[]{16842960, 16843161};

    public static final int ATTRS_10[] = new int[]{16843161, 16843849, 16843850, 16843851};

    /**
     * Nine values with a full set of INDEX constants, 0 through 8, after it. Inserting a value
     * anywhere but the end shifts every later entry and leaves those constants naming the wrong
     * values. For example, a new entry placed before 2130969123 would move it from position 3 to 4
     * while ATTRS_11_INDEX_3 still equals 3.
     */
    public static final int ATTRS_11[] = new int[]{
            16842964, 16843919, 16844096, 2130969123, 2130969153, 2130969463, 2130969464, 2130969465,
            2130969908
    };

    /**
     * Each constant below equals the position in its own name, and all fall inside the nine
     * entries; ATTRS_11_INDEX_8 reaches the last entry, 2130969908, and ATTRS_11_INDEX_0 the
     * first, 16842964.
     */
    public static final int ATTRS_11_INDEX_0 = 0;
    public static final int ATTRS_11_INDEX_1 = 1;
    public static final int ATTRS_11_INDEX_2 = 2;
    public static final int ATTRS_11_INDEX_3 = 3;
    public static final int ATTRS_11_INDEX_4 = 4;
    public static final int ATTRS_11_INDEX_5 = 5;
    public static final int ATTRS_11_INDEX_6 = 6;
    public static final int ATTRS_11_INDEX_7 = 7;
    public static final int ATTRS_11_INDEX_8 = 8;

    public static final int ATTRS_12[] = new int[]{2130969899, 2130969900, 2130969904, 2130969905};

    /**
     * Three values with constants 0 to 2 below. ATTRS_13_INDEX_2 selects 2130969459, the last
     * entry, and the three values rise by exactly one, so position k holds 2130969457 + k.
     */
    public static final int ATTRS_13[] = new int[]{2130969457, 2130969458, 2130969459};

    public static final int ATTRS_13_INDEX_0 = 0;
    public static final int ATTRS_13_INDEX_1 = 1;
    public static final int ATTRS_13_INDEX_2 = 2;

    /**
     * A second empty array of length 0: every indexed read fails, and iteration over it does
     * nothing.
     */
    public static final int ATTRS_14[] = new int[0];

    public static final int ATTRS_15[] = new int[]{16843033, 2130969887, 2130970077, 2130970078};

    public static final int ATTRS_16[] = new int[]{16843074, 2130970071, 2130970072, 2130970073};

    /**
     * Seven values, all in the band near 16.8 million. 16842804 at position 0 is also the first
     * value of ATTRS_18, ATTRS_30, ATTRS_87, ATTRS_114, ATTRS_115, ATTRS_134 and ATTRS_136.
     */
    public static final int ATTRS_17[] = new int[]{
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    /**
     * Twenty-two values with no INDEX constants. Among its last six values are 2130969234,
     * 2130969243, 2130969979 and 2130970039, which are also the last four entries of ATTRS_131.
     * Here 2130969360 and 2130969471 sit between them, so the four fall at different positions in
     * the two arrays.
     */
    public static final int ATTRS_18[] = new int[]{
            16842804, 2130968654, 2130968655, 2130968656, 2130968657, 2130968658, 2130969102, 2130969103,
            2130969104, 2130969105, 2130969107, 2130969108, 2130969109, 2130969110, 2130969127, 2130969195,
            2130969234, 2130969243, 2130969360, 2130969471, 2130969979, 2130970039
    };

    /**
     * 127 values with no INDEX constants. Position 0 holds 16842839 and position 1 holds 16842926,
     * the only two values from the lower band. Everything from position 2, starting at 2130968579,
     * is from the band near 2.13 billion, so a caller must count to reach any one entry.
     */
    public static final int ATTRS_19[] = new int[]{
            16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
            2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
            2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
            2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
            2130968610, 2130968611, 2130968617, 2130968623, 2130968624, 2130968625, 2130968626, 2130968652,
            2130968714, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968746, 2130968747,
            2130968841, 2130968852, 2130968921, 2130968922, 2130968923, 2130968925, 2130968926, 2130968927,
            2130968928, 2130968954, 2130968956, 2130968978, 2130969026, 2130969081, 2130969082, 2130969083,
            2130969090, 2130969095, 2130969115, 2130969116, 2130969120, 2130969121, 2130969122, 2130969280,
            2130969298, 2130969477, 2130969478, 2130969479, 2130969480, 2130969483, 2130969484, 2130969485,
            2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969690, 2130969691,
            2130969692, 2130969720, 2130969722, 2130969742, 2130969745, 2130969746, 2130969747, 2130969793,
            2130969796, 2130969797, 2130969798, 2130969874, 2130969875, 2130969933, 2130970002, 2130970004,
            2130970005, 2130970006, 2130970008, 2130970009, 2130970010, 2130970011, 2130970023, 2130970027,
            2130970098, 2130970099, 2130970101, 2130970102, 2130970157, 2130970178, 2130970179, 2130970180,
            2130970181, 2130970182, 2130970183, 2130970184, 2130970185, 2130970186, 2130970187
    };

    /**
     * Twenty-seven values with a constant for every position from 0 to 26. A new value has to be
     * appended at the end; otherwise every constant after the insertion point must be raised by
     * one.
     */
    public static final int ATTRS_20[] = new int[]{
            2130968650, 2130968662, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968679,
            2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687,
            2130968688, 2130968689, 2130969282, 2130969283, 2130969357, 2130969576, 2130969582, 2130969664,
            2130969666, 2130970154, 2130970155
    };

    /**
     * The blank lines grouping these constants in fives only aid reading and change nothing.
     * ATTRS_20_INDEX_0 selects 2130968650, and ATTRS_20_INDEX_26 selects the last entry,
     * 2130970155.
     */
    public static final int ATTRS_20_INDEX_0 = 0;
    public static final int ATTRS_20_INDEX_1 = 1;
    public static final int ATTRS_20_INDEX_2 = 2;
    public static final int ATTRS_20_INDEX_3 = 3;
    public static final int ATTRS_20_INDEX_4 = 4;

    public static final int ATTRS_20_INDEX_5 = 5;
    public static final int ATTRS_20_INDEX_6 = 6;
    public static final int ATTRS_20_INDEX_7 = 7;
    public static final int ATTRS_20_INDEX_8 = 8;
    public static final int ATTRS_20_INDEX_9 = 9;

    public static final int ATTRS_20_INDEX_10 = 10;
    public static final int ATTRS_20_INDEX_11 = 11;
    public static final int ATTRS_20_INDEX_12 = 12;
    public static final int ATTRS_20_INDEX_13 = 13;
    public static final int ATTRS_20_INDEX_14 = 14;

    public static final int ATTRS_20_INDEX_15 = 15;
    public static final int ATTRS_20_INDEX_16 = 16;
    public static final int ATTRS_20_INDEX_17 = 17;
    public static final int ATTRS_20_INDEX_18 = 18;
    public static final int ATTRS_20_INDEX_19 = 19;

    public static final int ATTRS_20_INDEX_20 = 20;
    public static final int ATTRS_20_INDEX_21 = 21;
    public static final int ATTRS_20_INDEX_22 = 22;
    public static final int ATTRS_20_INDEX_23 = 23;
    public static final int ATTRS_20_INDEX_24 = 24;

    public static final int ATTRS_20_INDEX_25 = 25;
    public static final int ATTRS_20_INDEX_26 = 26;


    /**
     * Ten values, but the constants below run only from 1 to 9. The value at position 0, 16843065,
     * has no named index, so code wanting it must use the literal 0.
     */
    public static final int ATTRS_21[] = new int[]{
            16843065, 2130969271, 2130969306, 2130969311, 2130969594, 2130969838, 2130969840, 2130970111,
            2130970114, 2130970121
    };

    /**
     * Because numbering starts at 1 here, ATTRS_21_INDEX_1 reads the second entry, 2130969271, not
     * the first; ATTRS_21_INDEX_9 reads the last, 2130970121.
     */
    public static final int ATTRS_21_INDEX_1 = 1;
    public static final int ATTRS_21_INDEX_2 = 2;
    public static final int ATTRS_21_INDEX_3 = 3;
    public static final int ATTRS_21_INDEX_4 = 4;
    public static final int ATTRS_21_INDEX_5 = 5;
    public static final int ATTRS_21_INDEX_6 = 6;
    public static final int ATTRS_21_INDEX_7 = 7;
    public static final int ATTRS_21_INDEX_8 = 8;
    public static final int ATTRS_21_INDEX_9 = 9;

    /**
     * Seventeen values with no constants. 2130969681, 2130969683 and 2130969684 sit at positions
     * 13 to 15. The same three appear in the same order at positions 17 to 19 of ATTRS_24 and 3 to
     * 5 of ATTRS_61.
     */
    public static final int ATTRS_22[] = new int[]{
            2130968622, 2130968671, 2130969123, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175,
            2130969176, 2130969177, 2130969275, 2130969588, 2130969656, 2130969681, 2130969683, 2130969684,
            2130969757
    };

    /**
     * Five values. 2130969804 and 2130969812 at positions 3 and 4 form a pair that recurs next to
     * each other in many arrays here, among them ATTRS_24, ATTRS_30, ATTRS_50, ATTRS_75, ATTRS_84,
     * ATTRS_117 and ATTRS_133.
     */
    public static final int ATTRS_23[] = new int[]{
            16843072, 2130969000, 2130969322, 2130969804, 2130969812
    };

    /**
     * Twenty-four values. As worked positions, 2130968671 is at 3, 2130969259 at 13, 2130969804 at
     * 21, 2130969812 at 22 and 2130969836 at 23, the last.
     */
    public static final int ATTRS_24[] = new int[]{
            16843039, 16843040, 16843840, 2130968671, 2130968696, 2130968697, 2130968698, 2130968699,
            2130968700, 2130968702, 2130968703, 2130968704, 2130968705, 2130969259, 2130969522, 2130969523,
            2130969524, 2130969681, 2130969683, 2130969684, 2130969688, 2130969804, 2130969812, 2130969836
    };

    /**
     * Constants cover every position from 0 to 23 except 22, so the entry 2130969812 has no name
     * while its neighbours at 21 and 23 do. That value also has no constant in ATTRS_30, ATTRS_50,
     * ATTRS_75, ATTRS_79, ATTRS_117, ATTRS_118 and ATTRS_133. ATTRS_84 and ATTRS_121 do name it.
     */
    public static final int ATTRS_24_INDEX_0 = 0;
    public static final int ATTRS_24_INDEX_1 = 1;
    public static final int ATTRS_24_INDEX_2 = 2;
    public static final int ATTRS_24_INDEX_3 = 3;
    public static final int ATTRS_24_INDEX_4 = 4;
    public static final int ATTRS_24_INDEX_5 = 5;
    public static final int ATTRS_24_INDEX_6 = 6;
    public static final int ATTRS_24_INDEX_7 = 7;
    public static final int ATTRS_24_INDEX_8 = 8;
    public static final int ATTRS_24_INDEX_9 = 9;

    public static final int ATTRS_24_INDEX_10 = 10;
    public static final int ATTRS_24_INDEX_11 = 11;
    public static final int ATTRS_24_INDEX_12 = 12;
    public static final int ATTRS_24_INDEX_13 = 13;
    public static final int ATTRS_24_INDEX_14 = 14;

    public static final int ATTRS_24_INDEX_15 = 15;
    public static final int ATTRS_24_INDEX_16 = 16;
    public static final int ATTRS_24_INDEX_17 = 17;
    public static final int ATTRS_24_INDEX_18 = 18;
    public static final int ATTRS_24_INDEX_19 = 19;

    public static final int ATTRS_24_INDEX_20 = 20;
    public static final int ATTRS_24_INDEX_21 = 21;
    /**
     * The step from 21 to 23 is where the unnamed position lies. An absent constant does not
     * renumber the later ones, so ATTRS_24_INDEX_23 still equals 23.
     */
    public static final int ATTRS_24_INDEX_23 = 23;

    public static final int ATTRS_25[] = new int[]{
            2130968632
    };

    public static final int ATTRS_26[] = new int[]{
            2130969741, 2130969835
    };

    /**
     * Thirteen values but only one constant, ATTRS_27_INDEX_3, which selects 2130968817. The other
     * twelve positions have no names, including the two lower-band values at 0 and 1.
     */
    public static final int ATTRS_27[] = new int[]{
            16843071, 16843072, 2130968816, 2130968817, 2130968818, 2130968820, 2130968821, 2130968822,
            2130969017, 2130969018, 2130969020, 2130969021, 2130969023
    };


    public static final int ATTRS_27_INDEX_3 = 3;


    /**
     * The eleven values rise by exactly one from 2130968824 to 2130968834, so position k holds
     * 2130968824 + k. For example, position 10 holds 2130968834. Only position 0 is named below.
     */
    public static final int ATTRS_28[] = new int[]{
            2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968831,
            2130968832, 2130968833, 2130968834
    };

    public static final int ATTRS_28_INDEX_0 = 0;

    /**
     * Four values with no constants; 16843016 from the lower band comes first, then 2130968838 to
     * 2130968840, which rise by one.
     */
    public static final int ATTRS_29[] = new int[]{
            16843016, 2130968838, 2130968839, 2130968840
    };


    /**
     * Forty-two values. Positions 0 to 6 hold seven lower-band values and positions 7 to 41 hold
     * thirty-five upper-band ones; as a worked check, position 7 holds 2130968844 and position 41
     * holds 2130970046.
     */
    public static final int ATTRS_30[] = new int[]{
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968844, 2130968845,
            2130968849, 2130968850, 2130968853, 2130968854, 2130968855, 2130968857, 2130968858, 2130968859,
            2130968860, 2130968861, 2130968862, 2130968863, 2130968868, 2130968869, 2130968870, 2130968872,
            2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130969139,
            2130969272, 2130969286, 2130969290, 2130969762, 2130969804, 2130969812, 2130969846, 2130970029,
            2130970046
    };

    /**
     * Constants run from 0 to 41 but skip 2, which holds 16842904, and 38, which holds 2130969812.
     * The blank lines between the later constants carry no meaning.
     */
    public static final int ATTRS_30_INDEX_0 = 0;
    public static final int ATTRS_30_INDEX_1 = 1;
    public static final int ATTRS_30_INDEX_3 = 3;
    public static final int ATTRS_30_INDEX_4 = 4;
    public static final int ATTRS_30_INDEX_5 = 5;
    public static final int ATTRS_30_INDEX_6 = 6;
    public static final int ATTRS_30_INDEX_7 = 7;
    public static final int ATTRS_30_INDEX_8 = 8;
    public static final int ATTRS_30_INDEX_9 = 9;
    public static final int ATTRS_30_INDEX_10 = 10;
    public static final int ATTRS_30_INDEX_11 = 11;
    public static final int ATTRS_30_INDEX_12 = 12;
    public static final int ATTRS_30_INDEX_13 = 13;
    public static final int ATTRS_30_INDEX_14 = 14;
    public static final int ATTRS_30_INDEX_15 = 15;
    public static final int ATTRS_30_INDEX_16 = 16;
    public static final int ATTRS_30_INDEX_17 = 17;
    public static final int ATTRS_30_INDEX_18 = 18;
    public static final int ATTRS_30_INDEX_19 = 19;
    public static final int ATTRS_30_INDEX_20 = 20;
    public static final int ATTRS_30_INDEX_21 = 21;
    public static final int ATTRS_30_INDEX_22 = 22;
    public static final int ATTRS_30_INDEX_23 = 23;
    public static final int ATTRS_30_INDEX_24 = 24;
    public static final int ATTRS_30_INDEX_25 = 25;
    public static final int ATTRS_30_INDEX_26 = 26;
    public static final int ATTRS_30_INDEX_27 = 27;

    public static final int ATTRS_30_INDEX_28 = 28;

    public static final int ATTRS_30_INDEX_29 = 29;

    public static final int ATTRS_30_INDEX_30 = 30;

    public static final int ATTRS_30_INDEX_31 = 31;

    public static final int ATTRS_30_INDEX_32 = 32;

    public static final int ATTRS_30_INDEX_33 = 33;

    public static final int ATTRS_30_INDEX_34 = 34;

    public static final int ATTRS_30_INDEX_35 = 35;

    public static final int ATTRS_30_INDEX_36 = 36;


    public static final int ATTRS_30_INDEX_37 = 37;


    /**
     * The step from 37 to 39 marks the unnamed position 38. ATTRS_30_INDEX_37 selects 2130969804,
     * the partner of that unnamed 2130969812, and ATTRS_30_INDEX_39 selects 2130969846.
     */
    public static final int ATTRS_30_INDEX_39 = 39;

    public static final int ATTRS_30_INDEX_40 = 40;

    public static final int ATTRS_30_INDEX_41 = 41;


    /**
     * Seven values with no constants. 2130969801 and 2130969859 at positions 4 and 6 are also the
     * last two entries of ATTRS_76, where they sit at positions 2 and 3 and have names.
     */
    public static final int ATTRS_31[] = new int[]{
            2130968843, 2130968864, 2130968865, 2130968866, 2130969801, 2130969858, 2130969859
    };


    public static final int ATTRS_32[] = new int[]{
            2130969307, 2130969309, 2130969310
    };


    public static final int ATTRS_33[] = new int[]{
            2130968897, 2130968900
    };

    /**
     * Both positions of this two-value array are named; ATTRS_33_INDEX_1 selects 2130968900.
     */
    public static final int ATTRS_33_INDEX_0 = 0;
    public static final int ATTRS_33_INDEX_1 = 1;


    /**
     * Three values, all named below. 2130969554 at position 1 is also the only entry of ATTRS_108,
     * where it is position 0.
     */
    public static final int ATTRS_34[] = new int[]{
            2130968898, 2130969554, 2130969802
    };

    public static final int ATTRS_34_INDEX_0 = 0;
    public static final int ATTRS_34_INDEX_1 = 1;
    public static final int ATTRS_34_INDEX_2 = 2;


    /**
     * Twenty-four values, with constants 0 to 23 covering every slot. ATTRS_35_INDEX_18 selects
     * 2130970080, a value also found in ATTRS_1 and ATTRS_135.
     */
    public static final int ATTRS_35[] = new int[]{
            2130968912, 2130968913, 2130968914, 2130969024, 2130969155, 2130969156, 2130969157, 2130969158,
            2130969159, 2130969160, 2130969161, 2130969162, 2130969170, 2130969251, 2130969581, 2130969787,
            2130969789, 2130969909, 2130970080, 2130970082, 2130970083, 2130970091, 2130970094, 2130970097
    };

    public static final int ATTRS_35_INDEX_0 = 0;
    public static final int ATTRS_35_INDEX_1 = 1;
    public static final int ATTRS_35_INDEX_2 = 2;
    public static final int ATTRS_35_INDEX_3 = 3;
    public static final int ATTRS_35_INDEX_4 = 4;
    public static final int ATTRS_35_INDEX_5 = 5;
    public static final int ATTRS_35_INDEX_6 = 6;
    public static final int ATTRS_35_INDEX_7 = 7;
    public static final int ATTRS_35_INDEX_8 = 8;
    public static final int ATTRS_35_INDEX_9 = 9;
    public static final int ATTRS_35_INDEX_10 = 10;
    public static final int ATTRS_35_INDEX_11 = 11;
    public static final int ATTRS_35_INDEX_12 = 12;
    public static final int ATTRS_35_INDEX_13 = 13;
    public static final int ATTRS_35_INDEX_14 = 14;
    public static final int ATTRS_35_INDEX_15 = 15;
    public static final int ATTRS_35_INDEX_16 = 16;
    public static final int ATTRS_35_INDEX_17 = 17;
    public static final int ATTRS_35_INDEX_18 = 18;
    public static final int ATTRS_35_INDEX_19 = 19;
    public static final int ATTRS_35_INDEX_20 = 20;
    public static final int ATTRS_35_INDEX_21 = 21;
    public static final int ATTRS_35_INDEX_22 = 22;
    public static final int ATTRS_35_INDEX_23 = 23;

    /**
     * Two values, both named below; ATTRS_36_INDEX_0 selects 2130969376 and ATTRS_36_INDEX_1
     * selects 2130969377.
     */
    public static final int ATTRS_36[] = new int[]{
            2130969376, 2130969377
    };


    public static final int ATTRS_36_INDEX_0 = 0;

    public static final int ATTRS_36_INDEX_1 = 1;

    /**
     * Five values with no constants. 16843173 at position 0 is also the first entry of ATTRS_59
     * and position 2 of ATTRS_99.
     */
    public static final int ATTRS_37[] = new int[]{
            16843173, 16843551, 16844359, 2130968633, 2130969352
    };

    public static final int ATTRS_38[] = new int[]{
            16843015, 2130968738, 2130968748, 2130968749
    };


    /**
     * Well over a hundred values with no constants, starting at 16842948. It holds the full run
     * 2130969381 through 2130969426 with no gap, as ATTRS_40 does. ATTRS_42 and ATTRS_67 leave
     * some values out of that run, so an entry's position differs between these arrays.
     */
    public static final int ATTRS_39[] = new int[]{
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968638, 2130968641,
            2130968691, 2130968692, 2130968693, 2130968837, 2130969006, 2130969007, 2130969101, 2130969214,
            2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222,
            2130969223, 2130969224, 2130969225, 2130969226, 2130969228, 2130969229, 2130969230, 2130969231,
            2130969232, 2130969262, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386,
            2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394,
            2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402,
            2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410,
            2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418,
            2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426,
            2130969431, 2130969432, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441,
            2130969442, 2130969446, 2130969462, 2130969646, 2130969647, 2130969698, 2130969705, 2130969713,
            2130969736, 2130969737, 2130969738, 2130970124, 2130970126, 2130970128, 2130970162
    };


    /**
     * No constants. Positions 0 to 24 hold twenty-five lower-band values, from 16842948 to
     * 16844092, and position 25 starts the upper band at 2130968691. The run 2130969381 to
     * 2130969426 is complete here.
     */
    public static final int ATTRS_40[] = new int[]{
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968691, 2130968692, 2130968693,
            2130968837, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130969003, 2130969006,
            2130969007, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220,
            2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969228, 2130969229,
            2130969230, 2130969231, 2130969232, 2130969262, 2130969368, 2130969381, 2130969382, 2130969383,
            2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391,
            2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399,
            2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407,
            2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415,
            2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423,
            2130969424, 2130969425, 2130969426, 2130969431, 2130969432, 2130969436, 2130969437, 2130969438,
            2130969439, 2130969440, 2130969441, 2130969442, 2130969446, 2130969452, 2130969462
    };


    public static final int ATTRS_41[] = new int[]{
            2130969009, 2130969712
    };


    /**
     * Close to ATTRS_39 in content but not equal. It adds 16843189 and 16843190 and leaves out
     * 2130969399 and 2130969422 among others, so positions in the two arrays differ and an index
     * worked out for one cannot be reused on the other.
     */
    public static final int ATTRS_42[] = new int[]{
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968638, 2130968641, 2130968691, 2130968692, 2130968693, 2130968837, 2130969002, 2130969006,
            2130969007, 2130969079, 2130969101, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218,
            2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226,
            2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969262, 2130969381, 2130969382,
            2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390,
            2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398,
            2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407,
            2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415,
            2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969423, 2130969424,
            2130969425, 2130969426, 2130969431, 2130969432, 2130969436, 2130969437, 2130969438, 2130969439,
            2130969440, 2130969441, 2130969442, 2130969446, 2130969462, 2130969646, 2130969647, 2130969698,
            2130969705, 2130969713, 2130969738, 2130970126, 2130970128
    };

    public static final int ATTRS_43[] = new int[]{
            2130969351, 2130969907
    };

    /**
     * Seven values. 16842931 at position 0 is the same value that forms the whole of ATTRS_2, and
     * positions 1 to 3 hold 2130969373 to 2130969375, which rise by one.
     */
    public static final int ATTRS_44[] = new int[]{
            16842931, 2130969373, 2130969374, 2130969375, 2130969427, 2130969444, 2130969445
    };

    public static final int ATTRS_45[] = new int[]{
            2130968649, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969061,
            2130969062, 2130969063, 2130969590
    };

    public static final int ATTRS_46[] = new int[]{
            2130968647, 2130968648, 2130968690, 2130968920, 2130969106, 2130969257, 2130969873, 2130970052
    };

    /**
     * One value, 2130969123, which also appears in many larger arrays, such as position 3 of
     * ATTRS_11, position 2 of ATTRS_22 and position 1 of ATTRS_48.
     */
    public static final int ATTRS_47[] = new int[]{
            2130969123
    };


    public static final int ATTRS_48[] = new int[]{
            2130968911, 2130969123, 2130969163, 2130969164, 2130969272, 2130969846, 2130969850
    };

    public static final int ATTRS_49[] = new int[]{
            2130968694, 2130968695
    };


    /**
     * Both positions are named. The value at position 0, 2130968694, is also the only entry of
     * ATTRS_51.
     */
    public static final int ATTRS_49_INDEX_0 = 0;
    public static final int ATTRS_49_INDEX_1 = 1;

    /**
     * Seventeen values. 2130968671 and 2130968672 at positions 1 and 2 are also at positions 6 and
     * 7 of ATTRS_75 and at 4 and 5 of ATTRS_121. One value sits at different positions from array
     * to array, so each array needs its own constants.
     */
    public static final int ATTRS_50[] = new int[]{
            16842766, 2130968671, 2130968672, 2130968713, 2130969123, 2130969139, 2130969178, 2130969179,
            2130969272, 2130969284, 2130969579, 2130969728, 2130969762, 2130969804, 2130969812, 2130969846,
            2130970145
    };

    /**
     * Constants name positions 0 to 12, 15 and 16. Positions 13 and 14, holding 2130969804 and
     * 2130969812, have none.
     */
    public static final int ATTRS_50_INDEX_0 = 0;
    public static final int ATTRS_50_INDEX_1 = 1;
    public static final int ATTRS_50_INDEX_2 = 2;
    public static final int ATTRS_50_INDEX_3 = 3;
    public static final int ATTRS_50_INDEX_4 = 4;
    public static final int ATTRS_50_INDEX_5 = 5;
    public static final int ATTRS_50_INDEX_6 = 6;
    public static final int ATTRS_50_INDEX_7 = 7;
    public static final int ATTRS_50_INDEX_8 = 8;
    public static final int ATTRS_50_INDEX_9 = 9;
    public static final int ATTRS_50_INDEX_10 = 10;
    public static final int ATTRS_50_INDEX_11 = 11;
    public static final int ATTRS_50_INDEX_12 = 12;
    /**
     * After the gap, ATTRS_50_INDEX_15 selects 2130969846 and ATTRS_50_INDEX_16 selects the last
     * entry, 2130970145.
     */
    public static final int ATTRS_50_INDEX_15 = 15;
    public static final int ATTRS_50_INDEX_16 = 16;

    public static final int ATTRS_51[] = new int[]{
            2130968694
    };

    /**
     * The only index of this one-entry array; it selects 2130968694.
     */
    public static final int ATTRS_51_INDEX_0 = 0;

    /**
     * Seven values with no constants. The first two, 16842927 and 16842948, are also the first two
     * of ATTRS_68.
     */
    public static final int ATTRS_52[] = new int[]{
            16842927, 16842948, 2130969070, 2130969339, 2130969369, 2130969474, 2130970177
    };


    /**
     * Seven values that rise by exactly one, so position k holds 2130969235 + k; position 6 holds
     * 2130969241.
     */
    public static final int ATTRS_53[] = new int[]{
            2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241
    };


    /**
     * Ten values with no constants: five lower-band ones at positions 0 to 4, then five upper-band
     * ones at positions 5 to 9.
     */
    public static final int ATTRS_54[] = new int[]{
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969233, 2130969242, 2130969243, 2130969244,
            2130970133
    };


    public static final int ATTRS_55[] = new int[]{
            16843017, 16843264, 2130969253
    };

    /**
     * The three constants below name every position. ATTRS_55_INDEX_2 selects the only upper-band
     * value, 2130969253.
     */
    public static final int ATTRS_55_INDEX_0 = 0;

    public static final int ATTRS_55_INDEX_1 = 1;

    public static final int ATTRS_55_INDEX_2 = 2;

    /**
     * Three values. ATTRS_57 holds the same values without the middle one, 16842960, so 16842961
     * sits at position 2 here but at position 1 there.
     */
    public static final int ATTRS_56[] = new int[]{
            16842755, 16842960, 16842961
    };

    public static final int ATTRS_57[] = new int[]{
            16842755, 16842961
    };


    /**
     * Twelve values, all from the lower band, with no constants.
     */
    public static final int ATTRS_58[] = new int[]{
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
    };

    public static final int ATTRS_59[] = new int[]{
            16843173, 16844052
    };

    public static final int ATTRS_60[] = new int[]{
            2130968635, 2130968706, 2130968732, 2130969025, 2130969046, 2130969299, 2130969300, 2130969301,
            2130969302, 2130969678, 2130969764, 2130969770, 2130969784, 2130970170
    };

    public static final int ATTRS_61[] = new int[]{
            2130969522, 2130969523, 2130969524, 2130969681, 2130969683, 2130969684, 2130969686, 2130969688
    };

    /**
     * Nineteen values with no constants. Positions 0 to 9 hold 16843551 to 16843560, rising by
     * one, so position k there holds 16843551 + k.
     */
    public static final int ATTRS_62[] = new int[]{
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130969053, 2130969254, 2130969646, 2130969648, 2130970124, 2130970126,
            2130970128
    };

    /**
     * Twenty-one values. The first sixteen equal the first sixteen of ATTRS_65, but the tails
     * differ: this array ends with 2130970172 to 2130970176, while ATTRS_65 ends with 2130970171
     * to 2130970175. So 2130970172 is at position 16 here and at 17 there.
     */
    public static final int ATTRS_63[] = new int[]{
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130969053, 2130969254, 2130969646, 2130969648, 2130970126, 2130970128, 2130970172,
            2130970173, 2130970174, 2130970175, 2130970176
    };

    public static final int ATTRS_64[] = new int[]{
            2130969053, 2130969101, 2130969254, 2130969349, 2130969648, 2130969698, 2130969700, 2130969701,
            2130969702, 2130969703, 2130969860, 2130970126
    };

    /**
     * The counterpart of ATTRS_63, with the same length and the same first sixteen values. Its
     * tail starts one lower, at 2130970171, so the two arrays are not interchangeable.
     */
    public static final int ATTRS_65[] = new int[]{
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130969053, 2130969254, 2130969646, 2130969648, 2130970126, 2130970128, 2130970171,
            2130970172, 2130970173, 2130970174, 2130970175
    };

    public static final int ATTRS_66[] = new int[]{
            2130969254, 2130969648, 2130969649, 2130969650, 2130969667, 2130969669, 2130969670, 2130970130,
            2130970131, 2130970132, 2130970159, 2130970160, 2130970161
    };

    /**
     * No constants. Its run from 2130969381 to 2130969426 leaves out 2130969415, so every value
     * after that point sits one position earlier than a full run would place it.
     */
    public static final int ATTRS_67[] = new int[]{
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968691, 2130968692, 2130968693, 2130968837, 2130969006, 2130969007, 2130969262, 2130969381,
            2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389,
            2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397,
            2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405,
            2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413,
            2130969414, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422,
            2130969423, 2130969424, 2130969425, 2130969426, 2130969431, 2130969432, 2130969436, 2130969437,
            2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969446, 2130969462, 2130969577,
            2130969584, 2130969593, 2130969598
    };

    /**
     * Nine values with no constants. The first two match ATTRS_52, and the lower-band values fill
     * positions 0 to 4.
     */
    public static final int ATTRS_68[] = new int[]{
            16842927, 16842948, 16843046, 16843047, 16843048, 2130969085, 2130969093, 2130969586, 2130969844
    };

    public static final int ATTRS_69[] = new int[]{
            16842931, 16842996, 16842997, 16843137
    };

    public static final int ATTRS_70[] = new int[]{
            2130969304, 2130969308, 2130970120
    };


    /**
     * Each of the three positions of ATTRS_70 is named, in order; the blank lines are for reading
     * only.
     */
    public static final int ATTRS_70_INDEX_0 = 0;

    public static final int ATTRS_70_INDEX_1 = 1;

    public static final int ATTRS_70_INDEX_2 = 2;


    public static final int ATTRS_71[] = new int[]{
            16843436, 16843437
    };

    /**
     * Five values. Positions 0 to 3 hold 2130968664 to 2130968667, rising by one, and position 4
     * jumps to 2130968671.
     */
    public static final int ATTRS_72[] = new int[]{
            2130968664, 2130968665, 2130968666, 2130968667, 2130968671
    };

    /**
     * Six values rising by one, from 2130969526 to 2130969531, so position k holds 2130969526 + k.
     */
    public static final int ATTRS_73[] = new int[]{
            2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531
    };

    public static final int ATTRS_74[] = new int[]{
            16843296, 16843916, 2130969114, 2130969853, 2130969854, 2130969855, 2130969856
    };

    /**
     * The constants below name all seven positions of ATTRS_74, 0 to 6. ATTRS_74_INDEX_1 selects
     * 16843916, the second lower-band value.
     */
    public static final int ATTRS_74_INDEX_0 = 0;


    public static final int ATTRS_74_INDEX_1 = 1;

    public static final int ATTRS_74_INDEX_2 = 2;


    public static final int ATTRS_74_INDEX_3 = 3;

    public static final int ATTRS_74_INDEX_4 = 4;

    public static final int ATTRS_74_INDEX_5 = 5;


    public static final int ATTRS_74_INDEX_6 = 6;

    /**
     * Twenty-two values. The constants after it name 0 to 16 and 19 to 21. Positions 17 and 18,
     * holding 2130969804 and 2130969812, have none.
     */
    public static final int ATTRS_75[] = new int[]{
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968671, 2130968672, 2130969034,
            2130969123, 2130969285, 2130969287, 2130969288, 2130969289, 2130969291, 2130969292, 2130969762,
            2130969804, 2130969812, 2130969914, 2130969915, 2130970096
    };


    public static final int ATTRS_75_INDEX_0 = 0;

    public static final int ATTRS_75_INDEX_1 = 1;

    public static final int ATTRS_75_INDEX_2 = 2;

    public static final int ATTRS_75_INDEX_3 = 3;

    public static final int ATTRS_75_INDEX_4 = 4;

    public static final int ATTRS_75_INDEX_5 = 5;

    public static final int ATTRS_75_INDEX_6 = 6;
    public static final int ATTRS_75_INDEX_7 = 7;
    public static final int ATTRS_75_INDEX_8 = 8;
    public static final int ATTRS_75_INDEX_9 = 9;


    public static final int ATTRS_75_INDEX_10 = 10;


    public static final int ATTRS_75_INDEX_11 = 11;

    public static final int ATTRS_75_INDEX_12 = 12;


    public static final int ATTRS_75_INDEX_13 = 13;


    public static final int ATTRS_75_INDEX_14 = 14;

    public static final int ATTRS_75_INDEX_15 = 15;

    public static final int ATTRS_75_INDEX_16 = 16;


    /**
     * Here the numbering steps from 16 to 19. ATTRS_75_INDEX_19 selects 2130969914, and
     * ATTRS_75_INDEX_21 selects the last entry, 2130970096.
     */
    public static final int ATTRS_75_INDEX_19 = 19;


    public static final int ATTRS_75_INDEX_20 = 20;


    public static final int ATTRS_75_INDEX_21 = 21;


    public static final int ATTRS_76[] = new int[]{
            16842766, 2130968842, 2130969801, 2130969859
    };


    /**
     * All four positions of ATTRS_76 are named. ATTRS_76_INDEX_2 and ATTRS_76_INDEX_3 select
     * 2130969801 and 2130969859, values that ATTRS_31 holds without names.
     */
    public static final int ATTRS_76_INDEX_0 = 0;
    public static final int ATTRS_76_INDEX_1 = 1;
    public static final int ATTRS_76_INDEX_2 = 2;


    public static final int ATTRS_76_INDEX_3 = 3;

    /**
     * Eleven values. The constants name 1 to 5 and 7 to 10, so position 0 (16843277) and position
     * 6 (2130969662) have no names. ATTRS_77_INDEX_10 selects 2130970190.
     */
    public static final int ATTRS_77[] = new int[]{
            16843277, 2130968671, 2130969066, 2130969067, 2130969068, 2130969069, 2130969662, 2130969744,
            2130970188, 2130970189, 2130970190
    };

    public static final int ATTRS_77_INDEX_1 = 1;
    public static final int ATTRS_77_INDEX_2 = 2;
    public static final int ATTRS_77_INDEX_3 = 3;
    public static final int ATTRS_77_INDEX_4 = 4;
    public static final int ATTRS_77_INDEX_5 = 5;
    public static final int ATTRS_77_INDEX_7 = 7;


    public static final int ATTRS_77_INDEX_8 = 8;

    public static final int ATTRS_77_INDEX_9 = 9;


    public static final int ATTRS_77_INDEX_10 = 10;

    /**
     * Ten values, all named below. Its first four, 16843191 to 16843194, are at positions 0 to 3
     * here but at 1 to 4 in ATTRS_75.
     */
    public static final int ATTRS_78[] = new int[]{
            16843191, 16843192, 16843193, 16843194, 2130969320, 2130969332, 2130969333, 2130969340,
            2130969341, 2130969346
    };

    public static final int ATTRS_78_INDEX_0 = 0;


    public static final int ATTRS_78_INDEX_1 = 1;

    public static final int ATTRS_78_INDEX_2 = 2;

    public static final int ATTRS_78_INDEX_3 = 3;

    public static final int ATTRS_78_INDEX_4 = 4;


    public static final int ATTRS_78_INDEX_5 = 5;

    public static final int ATTRS_78_INDEX_6 = 6;


    public static final int ATTRS_78_INDEX_7 = 7;

    public static final int ATTRS_78_INDEX_8 = 8;


    public static final int ATTRS_78_INDEX_9 = 9;


    /**
     * Thirteen values. The constants name 0 to 7, 11 and 12. Positions 8, 9 and 10, holding
     * 2130969804, 2130969812 and 2130969901, have none.
     */
    public static final int ATTRS_79[] = new int[]{
            16843237, 2130968819, 2130968844, 2130968846, 2130968847, 2130968848, 2130968849, 2130969762,
            2130969804, 2130969812, 2130969901, 2130969914, 2130969915
    };

    public static final int ATTRS_79_INDEX_0 = 0;
    public static final int ATTRS_79_INDEX_1 = 1;
    public static final int ATTRS_79_INDEX_2 = 2;
    public static final int ATTRS_79_INDEX_3 = 3;
    public static final int ATTRS_79_INDEX_4 = 4;
    public static final int ATTRS_79_INDEX_5 = 5;
    public static final int ATTRS_79_INDEX_6 = 6;
    public static final int ATTRS_79_INDEX_7 = 7;
    /**
     * ATTRS_79_INDEX_11 selects 2130969914 and ATTRS_79_INDEX_12 selects 2130969915, the last two
     * entries.
     */
    public static final int ATTRS_79_INDEX_11 = 11;


    public static final int ATTRS_79_INDEX_12 = 12;

    /**
     * Eleven values. Every position is named except 5, which holds 2130968748; that same value is
     * position 0 of ATTRS_83, where it is named.
     */
    public static final int ATTRS_80[] = new int[]{
            16843015, 2130968738, 2130968740, 2130968742, 2130968743, 2130968748, 2130968835, 2130968851,
            2130969141, 2130969148, 2130970148
    };


    public static final int ATTRS_80_INDEX_0 = 0;
    public static final int ATTRS_80_INDEX_1 = 1;
    public static final int ATTRS_80_INDEX_2 = 2;


    public static final int ATTRS_80_INDEX_3 = 3;

    public static final int ATTRS_80_INDEX_4 = 4;


    public static final int ATTRS_80_INDEX_6 = 6;

    public static final int ATTRS_80_INDEX_7 = 7;

    public static final int ATTRS_80_INDEX_8 = 8;

    public static final int ATTRS_80_INDEX_9 = 9;

    public static final int ATTRS_80_INDEX_10 = 10;


    public static final int ATTRS_81[] = new int[]{
            2130969902, 2130969903
    };

    public static final int ATTRS_82[] = new int[]{
            2130969086, 2130969091, 2130969092, 2130969094, 2130969361
    };
    /**
     * Two values, both named. 2130970148 at position 1 is also the last entry of ATTRS_80 and the
     * only entry of ATTRS_128.
     */
    public static final int ATTRS_83[] = new int[]{2130968748, 2130970148};

    public static final int ATTRS_83_INDEX_0 = 0;


    public static final int ATTRS_83_INDEX_1 = 1;

    /**
     * Only the recurring pair 2130969804 and 2130969812, and here both have constants.
     */
    public static final int ATTRS_84[] = new int[]{2130969804, 2130969812};
    public static final int ATTRS_84_INDEX_0 = 0;
    public static final int ATTRS_84_INDEX_1 = 1;
    public static final int ATTRS_85[] = new int[]{
            2130970056, 2130970057, 2130970058, 2130970059, 2130970115, 2130970116, 2130970117
    };

    /**
     * Three values, all named. The last two, 16844159 and 2130969471, are also the last two of
     * ATTRS_87, so INDEX_1 and INDEX_2 select the same values in both arrays.
     */
    public static final int ATTRS_86[] = new int[]{16843958, 16844159, 2130969471};
    public static final int ATTRS_86_INDEX_0 = 0;
    public static final int ATTRS_86_INDEX_1 = 1;
    public static final int ATTRS_86_INDEX_2 = 2;
    /**
     * It differs from ATTRS_86 only at position 0, where it holds 16842804 in place of 16843958.
     */
    public static final int ATTRS_87[] = new int[]{16842804, 16844159, 2130969471};
    public static final int ATTRS_87_INDEX_0 = 0;
    public static final int ATTRS_87_INDEX_1 = 1;
    public static final int ATTRS_87_INDEX_2 = 2;
    public static final int ATTRS_88[] = new int[]{2130968671, 2130968899, 2130969350};
    public static final int ATTRS_89[] = new int[]{
            2130969494, 2130969496, 2130969656, 2130969923, 2130970081
    };
    /**
     * The five constants name every position of ATTRS_89; ATTRS_89_INDEX_4 selects 2130970081.
     */
    public static final int ATTRS_89_INDEX_0 = 0;
    public static final int ATTRS_89_INDEX_1 = 1;
    public static final int ATTRS_89_INDEX_2 = 2;
    public static final int ATTRS_89_INDEX_3 = 3;
    public static final int ATTRS_89_INDEX_4 = 4;
    public static final int ATTRS_90[] = new int[]{
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    /**
     * Twenty-three values with no constants. Positions 0 to 12 hold lower-band values, and
     * 2130968592 at position 13 starts the upper band.
     */
    public static final int ATTRS_91[] = new int[]{
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968634, 2130969010,
            2130969291, 2130969292, 2130969665, 2130969839, 2130970104
    };
    public static final int ATTRS_92[] = new int[]{
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969726, 2130969916
    };
    public static final int ATTRS_93[] = new int[]{
            2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604
    };
    public static final int ATTRS_94[] = new int[]{
            2130968638, 2130968641, 2130969101, 2130969645, 2130969647, 2130969698, 2130969736, 2130969737,
            2130969738, 2130970126
    };
    public static final int ATTRS_95[] = new int[]{2130969668, 2130969671};
    public static final int ATTRS_96[] = new int[]{
            2130968644, 2130969049, 2130969368, 2130969606, 2130969646, 2130969847
    };
    public static final int ATTRS_97[] = new int[]{2130969071, 2130969370};
    public static final int ATTRS_98[] = new int[]{2130969976, 2130969977, 2130969978};
    /**
     * Five values: three lower-band, 16843093, 16843097 and 16843173, then 2130969521 and
     * 2130969804.
     */
    public static final int ATTRS_99[] = new int[]{16843093, 16843097, 16843173, 2130969521, 2130969804};
    public static final int ATTRS_100[] = new int[]{
            2130968615, 2130968671, 2130969123, 2130969318, 2130969319, 2130969324, 2130969325, 2130969329,
            2130969330, 2130969331, 2130969343, 2130969344, 2130969345, 2130969346, 2130969356, 2130969587
    };
    public static final int ATTRS_101[] = new int[]{
            2130969265, 2130969327, 2130969589, 2130969681, 2130969686, 2130969688, 2130969804, 2130969812
    };
    public static final int ATTRS_102[] = new int[]{
            16842931, 16842964, 16842973, 16843039, 2130968716, 2130969091, 2130969092, 2130969112,
            2130969123, 2130969265, 2130969319, 2130969321, 2130969323, 2130969324, 2130969325, 2130969326,
            2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338,
            2130969342, 2130969344, 2130969346, 2130969347, 2130969587, 2130969804, 2130969812, 2130969917,
            2130969918, 2130969919, 2130969920, 2130970105
    };
    public static final int ATTRS_103[] = new int[]{2130968895, 2130969974};
    public static final int ATTRS_104[] = new int[]{
            2130968651, 2130969096, 2130969098, 2130969099, 2130969466, 2130969573, 2130969583, 2130969651,
            2130969660, 2130969673, 2130969763, 2130969881, 2130969882, 2130969883, 2130969884, 2130969885,
            2130970107, 2130970108, 2130970109
    };
    public static final int ATTRS_105[] = new int[]{16843126, 16843465, 2130969677};
    public static final int ATTRS_106[] = new int[]{2130969898};
    public static final int ATTRS_107[] = new int[]{16842972, 16843551, 2130969415, 2130969646, 2130970162};
    public static final int ATTRS_108[] = new int[]{2130969554};
    /**
     * The only index of the one-entry ATTRS_108, selecting 2130969554.
     */
    public static final int ATTRS_108_INDEX_0 = 0;
    public static final int ATTRS_109[] = new int[]{2130969595, 2130970153};
    public static final int ATTRS_110[] = new int[]{2130969680, 2130969687};
    public static final int ATTRS_111[] = new int[]{
            16842948, 16842987, 16842993, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190,
            2130969371, 2130969761, 2130969872, 2130969888
    };
    /**
     * Twelve values with only one name. ATTRS_111_INDEX_0 selects 16842948, and positions 1 to 11
     * have no constants.
     */
    public static final int ATTRS_111_INDEX_0 = 0;

    public static final int ATTRS_112[] = new int[]{2130969313};
    public static final int ATTRS_113[] = new int[]{2130968701};
    /**
     * The only index of the one-entry ATTRS_113, selecting 2130968701.
     */
    public static final int ATTRS_113_INDEX_0 = 0;
    public static final int ATTRS_114[] = new int[]{
            16842804, 16843087, 16843088, 2130968671, 2130969072, 2130969075, 2130969123, 2130969252,
            2130969273, 2130969656, 2130969914, 2130969915, 2130970079
    };
    public static final int ATTRS_115[] = new int[]{
            16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968639, 2130968640,
            2130968653, 2130968660, 2130968671, 2130968901, 2130968999, 2130969074, 2130969260, 2130969265,
            2130969273, 2130969293, 2130969367, 2130969739, 2130969740, 2130969790, 2130969791, 2130969792,
            2130969921, 2130969930, 2130970147, 2130970163
    };
    /**
     * Ten values, all named below. They rise by one except for a jump from 2130969033 at position
     * 4 to 2130969035 at position 5, so position k holds 2130969029 + k only for k up to 4.
     */
    public static final int ATTRS_116[] = new int[]{
            2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969035, 2130969036, 2130969037,
            2130969038, 2130969039
    };
    public static final int ATTRS_116_INDEX_0 = 0;
    public static final int ATTRS_116_INDEX_1 = 1;
    public static final int ATTRS_116_INDEX_2 = 2;
    public static final int ATTRS_116_INDEX_3 = 3;

    public static final int ATTRS_116_INDEX_4 = 4;

    public static final int ATTRS_116_INDEX_5 = 5;

    public static final int ATTRS_116_INDEX_6 = 6;
    public static final int ATTRS_116_INDEX_7 = 7;
    public static final int ATTRS_116_INDEX_8 = 8;
    public static final int ATTRS_116_INDEX_9 = 9;
    /**
     * Eleven values. Positions 0 to 6 hold 2130969017 to 2130969023, rising by one. The constants
     * name 0 to 6, 9 and 10, while positions 7 and 8, holding 2130969804 and 2130969812, have no
     * names.
     */
    public static final int ATTRS_117[] = new int[]{
            2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969804,
            2130969812, 2130969914, 2130969915
    };

    public static final int ATTRS_117_INDEX_0 = 0;
    public static final int ATTRS_117_INDEX_1 = 1;
    public static final int ATTRS_117_INDEX_2 = 2;
    public static final int ATTRS_117_INDEX_3 = 3;
    public static final int ATTRS_117_INDEX_4 = 4;
    public static final int ATTRS_117_INDEX_5 = 5;
    public static final int ATTRS_117_INDEX_6 = 6;
    public static final int ATTRS_117_INDEX_9 = 9;
    public static final int ATTRS_117_INDEX_10 = 10;
    /**
     * Eight values. The constants below name only 2 to 6, so positions 0, 1 and 7 (16843039,
     * 16843040 and 2130969812) have no names.
     */
    public static final int ATTRS_118[] = new int[]{
            16843039, 16843040, 16843840, 2130968671, 2130968696, 2130969028, 2130969804, 2130969812
    };
    public static final int ATTRS_118_INDEX_2 = 2;
    public static final int ATTRS_118_INDEX_3 = 3;
    public static final int ATTRS_118_INDEX_4 = 4;
    public static final int ATTRS_118_INDEX_5 = 5;
    public static final int ATTRS_118_INDEX_6 = 6;
    /**
     * Thirty values with no constants: five lower-band values at positions 0 to 4, then
     * twenty-five upper-band values from 2130969263.
     */
    public static final int ATTRS_119[] = new int[]{
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969263, 2130969264, 2130969353, 2130969355,
            2130969597, 2130970053, 2130970054, 2130970055, 2130970060, 2130970061, 2130970062, 2130970066,
            2130970067, 2130970068, 2130970069, 2130970070, 2130970074, 2130970075, 2130970076, 2130970111,
            2130970112, 2130970113, 2130970118, 2130970119, 2130970120
    };
    public static final int ATTRS_120[] = new int[]{2130969862, 2130969863, 2130969864};
    /**
     * Ten values, all named below. Unlike many arrays here, it names 2130969812, at
     * ATTRS_121_INDEX_9.
     */
    public static final int ATTRS_121[] = new int[]{
            16843039, 2130968613, 2130968642, 2130968668, 2130968671, 2130968672, 2130969123, 2130969574,
            2130969804, 2130969812
    };
    public static final int ATTRS_121_INDEX_0 = 0;
    public static final int ATTRS_121_INDEX_1 = 1;
    public static final int ATTRS_121_INDEX_2 = 2;
    public static final int ATTRS_121_INDEX_3 = 3;
    public static final int ATTRS_121_INDEX_4 = 4;
    public static final int ATTRS_121_INDEX_5 = 5;
    public static final int ATTRS_121_INDEX_6 = 6;
    public static final int ATTRS_121_INDEX_7 = 7;
    public static final int ATTRS_121_INDEX_8 = 8;
    public static final int ATTRS_121_INDEX_9 = 9;
    public static final int ATTRS_122[] = new int[]{16842930, 16843126, 16843131, 16843362, 2130969721};
    public static final int ATTRS_123[] = new int[]{16842960, 2130969008};
    /**
     * The same six values in the same order as ATTRS_8, held in a separate array object.
     */
    public static final int ATTRS_124[] = new int[]{
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    /**
     * One value, 16843161, which is also position 1 of ATTRS_9 and position 0 of ATTRS_10.
     */
    public static final int ATTRS_125[] = new int[]{16843161};
    public static final int ATTRS_126[] = new int[]{2130969076};
    public static final int ATTRS_127[] = new int[]{
            16843044, 16843045, 16843074, 2130969848, 2130969880, 2130969931, 2130969932, 2130969934,
            2130970063, 2130970064, 2130970065, 2130970110, 2130970122, 2130970123
    };
    /**
     * One value, 2130970148, shared with ATTRS_80 and ATTRS_83.
     */
    public static final int ATTRS_128[] = new int[]{2130970148};
    public static final int ATTRS_129[] = new int[]{16842754, 16842994, 16843087};
    public static final int ATTRS_129_INDEX_0 = 0;
    public static final int ATTRS_129_INDEX_1 = 1;
    public static final int ATTRS_129_INDEX_2 = 2;
    /**
     * Twenty-seven values, all named below. Position k holds 2130969935 + k only for k from 0 to
     * 21. After 2130969956 the run skips 2130969957 and 2130969960, so position 22 holds
     * 2130969958 and position 24 holds 2130969961.
     */
    public static final int ATTRS_130[] = new int[]{
            2130969935, 2130969936, 2130969937, 2130969938, 2130969939, 2130969940, 2130969941, 2130969942,
            2130969943, 2130969944, 2130969945, 2130969946, 2130969947, 2130969948, 2130969949, 2130969950,
            2130969951, 2130969952, 2130969953, 2130969954, 2130969955, 2130969956, 2130969958, 2130969959,
            2130969961, 2130969962, 2130969963
    };
    public static final int ATTRS_130_INDEX_0 = 0;
    public static final int ATTRS_130_INDEX_1 = 1;
    public static final int ATTRS_130_INDEX_2 = 2;
    public static final int ATTRS_130_INDEX_3 = 3;
    public static final int ATTRS_130_INDEX_4 = 4;
    public static final int ATTRS_130_INDEX_5 = 5;
    public static final int ATTRS_130_INDEX_6 = 6;
    public static final int ATTRS_130_INDEX_7 = 7;
    public static final int ATTRS_130_INDEX_8 = 8;
    public static final int ATTRS_130_INDEX_9 = 9;
    public static final int ATTRS_130_INDEX_10 = 10;
    public static final int ATTRS_130_INDEX_11 = 11;
    public static final int ATTRS_130_INDEX_12 = 12;
    public static final int ATTRS_130_INDEX_13 = 13;
    public static final int ATTRS_130_INDEX_14 = 14;
    public static final int ATTRS_130_INDEX_15 = 15;
    public static final int ATTRS_130_INDEX_16 = 16;
    public static final int ATTRS_130_INDEX_17 = 17;
    public static final int ATTRS_130_INDEX_18 = 18;
    public static final int ATTRS_130_INDEX_19 = 19;
    public static final int ATTRS_130_INDEX_20 = 20;
    public static final int ATTRS_130_INDEX_21 = 21;
    public static final int ATTRS_130_INDEX_22 = 22;
    public static final int ATTRS_130_INDEX_23 = 23;
    public static final int ATTRS_130_INDEX_24 = 24;
    public static final int ATTRS_130_INDEX_25 = 25;
    public static final int ATTRS_130_INDEX_26 = 26;
    /**
     * Sixteen values: positions 0 to 11 hold lower-band values and 12 to 15 upper-band ones. The
     * constants name 0 to 10, 12 and 14. Positions 11, 13 and 15, holding 16844165, 2130969243 and
     * 2130970039, have no names.
     */
    public static final int ATTRS_131[] = new int[]{
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969234, 2130969243, 2130969979, 2130970039
    };
    public static final int ATTRS_131_INDEX_0 = 0;
    public static final int ATTRS_131_INDEX_1 = 1;
    public static final int ATTRS_131_INDEX_2 = 2;
    public static final int ATTRS_131_INDEX_3 = 3;
    public static final int ATTRS_131_INDEX_4 = 4;
    public static final int ATTRS_131_INDEX_5 = 5;
    public static final int ATTRS_131_INDEX_6 = 6;
    public static final int ATTRS_131_INDEX_7 = 7;
    public static final int ATTRS_131_INDEX_8 = 8;
    public static final int ATTRS_131_INDEX_9 = 9;
    public static final int ATTRS_131_INDEX_10 = 10;
    /**
     * ATTRS_131_INDEX_12 selects 2130969234 and ATTRS_131_INDEX_14 selects 2130969979.
     */
    public static final int ATTRS_131_INDEX_12 = 12;
    public static final int ATTRS_131_INDEX_14 = 14;
    public static final int ATTRS_132[] = new int[]{2130970034};
    /**
     * The only index of the one-entry ATTRS_132, selecting 2130970034.
     */
    public static final int ATTRS_132_INDEX_0 = 0;
    /**
     * Seventy-four values. Positions 0 to 6 hold lower-band values and 7 to 73 upper-band ones.
     * The constants name 0 to 61 and 64 to 73. Positions 62 and 63, holding 2130969804 and
     * 2130969812, have none.
     */
    public static final int ATTRS_133[] = new int[]{
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968721, 2130968722,
            2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730,
            2130968731, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969051,
            2130969052, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135,
            2130969136, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969149,
            2130969150, 2130969154, 2130969267, 2130969268, 2130969269, 2130969270, 2130969276, 2130969277,
            2130969278, 2130969279, 2130969693, 2130969694, 2130969695, 2130969696, 2130969697, 2130969709,
            2130969710, 2130969711, 2130969723, 2130969724, 2130969725, 2130969804, 2130969812, 2130969891,
            2130969892, 2130969893, 2130969894, 2130969895, 2130969896, 2130969897, 2130969927, 2130969928,
            2130969929
    };
    public static final int ATTRS_133_INDEX_0 = 0;
    public static final int ATTRS_133_INDEX_1 = 1;
    public static final int ATTRS_133_INDEX_2 = 2;
    public static final int ATTRS_133_INDEX_3 = 3;
    public static final int ATTRS_133_INDEX_4 = 4;
    public static final int ATTRS_133_INDEX_5 = 5;
    public static final int ATTRS_133_INDEX_6 = 6;
    public static final int ATTRS_133_INDEX_7 = 7;
    public static final int ATTRS_133_INDEX_8 = 8;
    public static final int ATTRS_133_INDEX_9 = 9;
    public static final int ATTRS_133_INDEX_10 = 10;
    public static final int ATTRS_133_INDEX_11 = 11;
    public static final int ATTRS_133_INDEX_12 = 12;
    public static final int ATTRS_133_INDEX_13 = 13;
    public static final int ATTRS_133_INDEX_14 = 14;
    public static final int ATTRS_133_INDEX_15 = 15;
    public static final int ATTRS_133_INDEX_16 = 16;
    public static final int ATTRS_133_INDEX_17 = 17;
    public static final int ATTRS_133_INDEX_18 = 18;
    public static final int ATTRS_133_INDEX_19 = 19;
    public static final int ATTRS_133_INDEX_20 = 20;
    public static final int ATTRS_133_INDEX_21 = 21;
    public static final int ATTRS_133_INDEX_22 = 22;
    public static final int ATTRS_133_INDEX_23 = 23;
    public static final int ATTRS_133_INDEX_24 = 24;
    public static final int ATTRS_133_INDEX_25 = 25;
    public static final int ATTRS_133_INDEX_26 = 26;
    public static final int ATTRS_133_INDEX_27 = 27;
    public static final int ATTRS_133_INDEX_28 = 28;
    public static final int ATTRS_133_INDEX_29 = 29;
    public static final int ATTRS_133_INDEX_30 = 30;
    public static final int ATTRS_133_INDEX_31 = 31;
    public static final int ATTRS_133_INDEX_32 = 32;
    public static final int ATTRS_133_INDEX_33 = 33;
    public static final int ATTRS_133_INDEX_34 = 34;
    public static final int ATTRS_133_INDEX_35 = 35;
    public static final int ATTRS_133_INDEX_36 = 36;
    public static final int ATTRS_133_INDEX_37 = 37;
    public static final int ATTRS_133_INDEX_38 = 38;
    public static final int ATTRS_133_INDEX_39 = 39;
    public static final int ATTRS_133_INDEX_40 = 40;
    public static final int ATTRS_133_INDEX_41 = 41;
    public static final int ATTRS_133_INDEX_42 = 42;
    public static final int ATTRS_133_INDEX_43 = 43;
    public static final int ATTRS_133_INDEX_44 = 44;
    public static final int ATTRS_133_INDEX_45 = 45;
    public static final int ATTRS_133_INDEX_46 = 46;
    public static final int ATTRS_133_INDEX_47 = 47;
    public static final int ATTRS_133_INDEX_48 = 48;
    public static final int ATTRS_133_INDEX_49 = 49;
    public static final int ATTRS_133_INDEX_50 = 50;
    public static final int ATTRS_133_INDEX_51 = 51;
    public static final int ATTRS_133_INDEX_52 = 52;
    public static final int ATTRS_133_INDEX_53 = 53;
    public static final int ATTRS_133_INDEX_54 = 54;
    public static final int ATTRS_133_INDEX_55 = 55;
    public static final int ATTRS_133_INDEX_56 = 56;
    public static final int ATTRS_133_INDEX_57 = 57;
    public static final int ATTRS_133_INDEX_58 = 58;
    public static final int ATTRS_133_INDEX_59 = 59;
    public static final int ATTRS_133_INDEX_60 = 60;
    public static final int ATTRS_133_INDEX_61 = 61;
    /**
     * After the gap at 62 and 63, ATTRS_133_INDEX_64 selects 2130969891 and ATTRS_133_INDEX_73
     * selects the last entry, 2130969929.
     */
    public static final int ATTRS_133_INDEX_64 = 64;
    public static final int ATTRS_133_INDEX_65 = 65;
    public static final int ATTRS_133_INDEX_66 = 66;
    public static final int ATTRS_133_INDEX_67 = 67;
    public static final int ATTRS_133_INDEX_68 = 68;
    public static final int ATTRS_133_INDEX_69 = 69;
    public static final int ATTRS_133_INDEX_70 = 70;
    public static final int ATTRS_133_INDEX_71 = 71;
    public static final int ATTRS_133_INDEX_72 = 72;
    public static final int ATTRS_133_INDEX_73 = 73;
    /**
     * Three values, each named below. 16842804 at position 0 is shared with ATTRS_17 and several
     * others.
     */
    public static final int ATTRS_134[] = new int[]{16842804, 2130969137, 2130969138};
    public static final int ATTRS_134_INDEX_0 = 0;
    public static final int ATTRS_134_INDEX_1 = 1;
    public static final int ATTRS_134_INDEX_2 = 2;
    /**
     * Thirty values with no constants. Two lower-band values at positions 0 and 1 are followed by
     * twenty-eight upper-band values, several of them shared with ATTRS_1.
     */
    public static final int ATTRS_135[] = new int[]{
            16842927, 16843072, 2130968739, 2130968909, 2130968910, 2130969011, 2130969012, 2130969013,
            2130969014, 2130969015, 2130969016, 2130969493, 2130969495, 2130969575, 2130969587, 2130969654,
            2130969655, 2130969721, 2130969922, 2130969924, 2130969925, 2130970080, 2130970084, 2130970085,
            2130970086, 2130970087, 2130970088, 2130970089, 2130970092, 2130970093
    };
    public static final int ATTRS_136[] = new int[]{
            16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968671, 2130969845
    };
    public static final int ATTRS_137[] = new int[]{
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130970124
    };
    public static final int ATTRS_138[] = new int[]{
            16842960, 2130968659, 2130969004, 2130969005, 2130969118, 2130969370, 2130969643, 2130969698,
            2130969889, 2130970125, 2130970127
    };
    /**
     * Five values. 2130969008 at position 0 is also position 1 of ATTRS_123, and positions 1 to 4
     * hold 2130969753 to 2130969756, rising by one.
     */
    public static final int ATTRS_139[] = new int[]{2130969008, 2130969753, 2130969754, 2130969755, 2130969756};
    public static final int ATTRS_140[] = new int[]{16842752, 16842970, 2130969682, 2130969685, 2130970051};
    public static final int ATTRS_141[] = new int[]{16842964, 2130968671, 2130968672};
    /**
     * One value, 16842948, which is position 0 of ATTRS_39, ATTRS_40, ATTRS_42, ATTRS_67 and
     * ATTRS_111, and position 1 of ATTRS_52 and ATTRS_68.
     */
    public static final int ATTRS_142[] = new int[]{16842948};
    /**
     * Three lower-band values. 16842994 at position 1 is also position 0 of ATTRS_7 and position 1
     * of ATTRS_129.
     */
    public static final int ATTRS_143[] = new int[]{16842960, 16842994, 16842995};
}
