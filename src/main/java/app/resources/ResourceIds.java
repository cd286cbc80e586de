/*
 * Holds attribute id sets as public static int arrays, plus int constants that give the position
 * of one attribute inside a named set, so that ATTRS_n[ATTRS_n_INDEX_i] picks out a single entry.
 * There are no methods and no state other than these fields, and the abstract class is reached
 * through its static members. Each index constant's value equals its i suffix and stays below the
 * length of its set. A constant only means something for the set named in its own prefix, because
 * one id can sit at different positions in different sets.
 */
package app.resources;

/**
 * Attribute id sets (ATTRS_n) and the positions of single attributes within
 * those sets (ATTRS_n_INDEX_i).
 */
public abstract class ResourceIds {
    /**
     * These index fields are constant variables, so javac copies their values into every class
     * that reads them; changing a value here takes effect only after those readers are recompiled.
     * ATTRS_25 holds 40 entries, so its valid positions run from 0 to 39.
     * ATTRS_25[ATTRS_25_INDEX_29] is 2130968734.
     */
    public static final int ATTRS_25_INDEX_29 = 29;
    /**
     * ATTRS_49 has 20 entries. Its constants cover positions 0 to 15, 18 and 19; no constant names
     * 16 or 17. Position 4 holds 16843237, the last of its five smaller values.
     */
    public static final int ATTRS_49_INDEX_4 = 4;
    /**
     * ATTRS_70 has 10 entries and constants 0 to 9 name every one. Position 6 holds 2130968789,
     * not 2130968788, because the set skips 2130968787 after position 4.
     */
    public static final int ATTRS_70_INDEX_6 = 6;
    /**
     * ATTRS_80 has 16 entries, but its constants stop at 10 and then name only 12 and 14.
     * ATTRS_80[ATTRS_80_INDEX_7] is 16843106.
     */
    public static final int ATTRS_80_INDEX_7 = 7;
    /**
     * ATTRS_81 has 50 entries (positions 0 to 49). ATTRS_81_INDEX_47 selects 2130969154, the third
     * from the end.
     */
    public static final int ATTRS_81_INDEX_47 = 47;
    public static final int ATTRS_25_INDEX_30 = 30;
    public static final int ATTRS_49_INDEX_5 = 5;
    public static final int ATTRS_70_INDEX_7 = 7;
    public static final int ATTRS_80_INDEX_8 = 8;
    public static final int ATTRS_81_INDEX_48 = 48;
    public static final int ATTRS_25_INDEX_31 = 31;
    public static final int ATTRS_49_INDEX_6 = 6;
    public static final int ATTRS_70_INDEX_8 = 8;
    public static final int ATTRS_80_INDEX_9 = 9;
    public static final int ATTRS_81_INDEX_49 = 49;
    /**
     * ATTRS_19 has five entries, and ATTRS_19_INDEX_0 to ATTRS_19_INDEX_4 cover all of them.
     * Position 0 holds 2130968634.
     */
    public static final int ATTRS_19_INDEX_0 = 0;
    public static final int ATTRS_25_INDEX_32 = 32;
    public static final int ATTRS_49_INDEX_7 = 7;
    public static final int ATTRS_70_INDEX_9 = 9;
    public static final int ATTRS_80_INDEX_10 = 10;
    public static final int ATTRS_19_INDEX_1 = 1;
    public static final int ATTRS_25_INDEX_33 = 33;
    public static final int ATTRS_49_INDEX_8 = 8;
    public static final int ATTRS_80_INDEX_12 = 12;
    /**
     * ATTRS_82 has three entries. Its position 0 holds 16842804, which is also position 0 of
     * ATTRS_17, ATTRS_25 and ATTRS_58; that match is a coincidence of values, and the other sets'
     * constants must not be used on ATTRS_82.
     */
    public static final int ATTRS_82_INDEX_0 = 0;
    public static final int ATTRS_19_INDEX_2 = 2;
    public static final int ATTRS_25_INDEX_34 = 34;
    public static final int ATTRS_49_INDEX_9 = 9;
    public static final int ATTRS_80_INDEX_14 = 14;
    public static final int ATTRS_82_INDEX_1 = 1;
    public static final int ATTRS_19_INDEX_3 = 3;
    public static final int ATTRS_25_INDEX_35 = 35;
    public static final int ATTRS_49_INDEX_10 = 10;
    /**
     * ATTRS_72 has six entries, all named by constants 0 to 5. Position 4 holds 2130968831.
     */
    public static final int ATTRS_72_INDEX_0 = 0;
    public static final int ATTRS_82_INDEX_2 = 2;
    public static final int ATTRS_19_INDEX_4 = 4;
    public static final int ATTRS_25_INDEX_37 = 37;
    public static final int ATTRS_49_INDEX_11 = 11;
    public static final int ATTRS_72_INDEX_1 = 1;
    public static final int ATTRS_81_INDEX_0 = 0;
    public static final int ATTRS_25_INDEX_38 = 38;
    public static final int ATTRS_49_INDEX_12 = 12;
    public static final int ATTRS_72_INDEX_2 = 2;
    public static final int ATTRS_81_INDEX_1 = 1;
    public static final int ATTRS_25_INDEX_39 = 39;
    public static final int ATTRS_49_INDEX_13 = 13;
    public static final int ATTRS_72_INDEX_3 = 3;
    public static final int ATTRS_81_INDEX_2 = 2;
    public static final int ATTRS_49_INDEX_14 = 14;
    public static final int ATTRS_72_INDEX_4 = 4;
    public static final int ATTRS_81_INDEX_3 = 3;
    /**
     * ATTRS_22 has 11 entries, but its constants stop at 9, so position 10 (2130969128) has no
     * name. ATTRS_22_INDEX_9 selects 2130969125, which is at position 35 in ATTRS_25 and position
     * 0 in ATTRS_56, so these constants are not interchangeable between sets.
     */
    public static final int ATTRS_22_INDEX_0 = 0;
    /**
     * ATTRS_26 has six entries, and constants 0 to 5 cover all of them.
     */
    public static final int ATTRS_26_INDEX_0 = 0;
    public static final int ATTRS_49_INDEX_15 = 15;
    public static final int ATTRS_72_INDEX_5 = 5;
    public static final int ATTRS_81_INDEX_4 = 4;
    public static final int ATTRS_22_INDEX_1 = 1;
    public static final int ATTRS_26_INDEX_1 = 1;
    public static final int ATTRS_49_INDEX_18 = 18;
    public static final int ATTRS_81_INDEX_5 = 5;
    public static final int ATTRS_22_INDEX_2 = 2;
    public static final int ATTRS_26_INDEX_2 = 2;
    public static final int ATTRS_49_INDEX_19 = 19;
    public static final int ATTRS_81_INDEX_6 = 6;
    public static final int ATTRS_22_INDEX_3 = 3;
    public static final int ATTRS_26_INDEX_3 = 3;
    public static final int ATTRS_81_INDEX_7 = 7;
    public static final int ATTRS_22_INDEX_4 = 4;
    public static final int ATTRS_26_INDEX_4 = 4;
    public static final int ATTRS_81_INDEX_8 = 8;
    public static final int ATTRS_22_INDEX_5 = 5;
    public static final int ATTRS_26_INDEX_5 = 5;
    public static final int ATTRS_81_INDEX_9 = 9;
    public static final int ATTRS_22_INDEX_6 = 6;
    public static final int ATTRS_81_INDEX_10 = 10;
    public static final int ATTRS_22_INDEX_7 = 7;
    public static final int ATTRS_81_INDEX_11 = 11;
    public static final int ATTRS_22_INDEX_8 = 8;
    /**
     * ATTRS_54 has two entries. Position 1 holds 2130969267, the same single value that makes up
     * ATTRS_55 and ATTRS_77.
     */
    public static final int ATTRS_54_INDEX_0 = 0;
    /**
     * ATTRS_79 has 25 entries, each with a constant. Positions cannot be worked out by subtracting
     * values, because the run skips 2130969201: 2130969204 sits at position 24, not 25.
     */
    public static final int ATTRS_79_INDEX_0 = 0;
    public static final int ATTRS_81_INDEX_12 = 12;
    public static final int ATTRS_22_INDEX_9 = 9;
    public static final int ATTRS_54_INDEX_1 = 1;
    public static final int ATTRS_79_INDEX_1 = 1;
    public static final int ATTRS_81_INDEX_13 = 13;
    public static final int ATTRS_79_INDEX_2 = 2;
    public static final int ATTRS_81_INDEX_14 = 14;
    public static final int ATTRS_55_INDEX_0 = 0;
    public static final int ATTRS_79_INDEX_3 = 3;
    public static final int ATTRS_81_INDEX_15 = 15;
    public static final int ATTRS_79_INDEX_4 = 4;
    public static final int ATTRS_81_INDEX_16 = 16;
    /**
     * ATTRS_25 has constants for positions 0 and 2 but none for position 1 (16842904).
     */
    public static final int ATTRS_25_INDEX_0 = 0;
    public static final int ATTRS_56_INDEX_0 = 0;
    public static final int ATTRS_79_INDEX_5 = 5;
    public static final int ATTRS_81_INDEX_17 = 17;
    public static final int ATTRS_25_INDEX_2 = 2;
    public static final int ATTRS_56_INDEX_1 = 1;
    public static final int ATTRS_79_INDEX_6 = 6;
    public static final int ATTRS_81_INDEX_18 = 18;
    public static final int ATTRS_25_INDEX_3 = 3;
    /**
     * ATTRS_35 has two entries. ATTRS_37 holds only 2130968650, which is also ATTRS_35[0].
     */
    public static final int ATTRS_35_INDEX_0 = 0;
    public static final int ATTRS_79_INDEX_7 = 7;
    public static final int ATTRS_81_INDEX_19 = 19;
    public static final int ATTRS_25_INDEX_4 = 4;
    public static final int ATTRS_35_INDEX_1 = 1;
    public static final int ATTRS_57_INDEX_0 = 0;
    public static final int ATTRS_79_INDEX_8 = 8;
    public static final int ATTRS_81_INDEX_20 = 20;
    public static final int ATTRS_25_INDEX_5 = 5;
    public static final int ATTRS_57_INDEX_1 = 1;
    public static final int ATTRS_79_INDEX_9 = 9;
    public static final int ATTRS_81_INDEX_21 = 21;
    public static final int ATTRS_25_INDEX_6 = 6;
    public static final int ATTRS_79_INDEX_10 = 10;
    public static final int ATTRS_81_INDEX_22 = 22;
    public static final int ATTRS_25_INDEX_7 = 7;
    public static final int ATTRS_37_INDEX_0 = 0;
    public static final int ATTRS_58_INDEX_0 = 0;
    public static final int ATTRS_79_INDEX_11 = 11;
    public static final int ATTRS_81_INDEX_23 = 23;
    public static final int ATTRS_25_INDEX_8 = 8;
    public static final int ATTRS_58_INDEX_1 = 1;
    public static final int ATTRS_79_INDEX_12 = 12;
    public static final int ATTRS_81_INDEX_24 = 24;
    public static final int ATTRS_25_INDEX_9 = 9;
    public static final int ATTRS_38_INDEX_0 = 0;
    public static final int ATTRS_58_INDEX_2 = 2;
    public static final int ATTRS_79_INDEX_13 = 13;
    public static final int ATTRS_81_INDEX_25 = 25;
    public static final int ATTRS_25_INDEX_10 = 10;
    public static final int ATTRS_38_INDEX_1 = 1;
    public static final int ATTRS_79_INDEX_14 = 14;
    public static final int ATTRS_81_INDEX_26 = 26;
    public static final int ATTRS_25_INDEX_11 = 11;
    public static final int ATTRS_79_INDEX_15 = 15;
    public static final int ATTRS_81_INDEX_27 = 27;
    public static final int ATTRS_25_INDEX_12 = 12;
    public static final int ATTRS_79_INDEX_16 = 16;
    public static final int ATTRS_81_INDEX_28 = 28;
    public static final int ATTRS_25_INDEX_13 = 13;
    public static final int ATTRS_79_INDEX_17 = 17;
    public static final int ATTRS_81_INDEX_29 = 29;
    /**
     * ATTRS_11 has eight entries, all named by constants 0 to 7, and ATTRS_41 has three, named by
     * 0 to 2.
     */
    public static final int ATTRS_11_INDEX_0 = 0;
    public static final int ATTRS_25_INDEX_14 = 14;
    public static final int ATTRS_41_INDEX_0 = 0;
    public static final int ATTRS_79_INDEX_18 = 18;
    public static final int ATTRS_81_INDEX_30 = 30;
    public static final int ATTRS_11_INDEX_1 = 1;
    public static final int ATTRS_25_INDEX_15 = 15;
    public static final int ATTRS_41_INDEX_1 = 1;
    public static final int ATTRS_79_INDEX_19 = 19;
    public static final int ATTRS_81_INDEX_31 = 31;
    public static final int ATTRS_11_INDEX_2 = 2;
    public static final int ATTRS_25_INDEX_16 = 16;
    public static final int ATTRS_41_INDEX_2 = 2;
    public static final int ATTRS_79_INDEX_20 = 20;
    public static final int ATTRS_81_INDEX_32 = 32;
    public static final int ATTRS_11_INDEX_3 = 3;
    public static final int ATTRS_25_INDEX_17 = 17;
    public static final int ATTRS_79_INDEX_21 = 21;
    public static final int ATTRS_81_INDEX_33 = 33;
    public static final int ATTRS_11_INDEX_4 = 4;
    public static final int ATTRS_25_INDEX_18 = 18;
    public static final int ATTRS_79_INDEX_22 = 22;
    public static final int ATTRS_81_INDEX_34 = 34;
    public static final int ATTRS_11_INDEX_5 = 5;
    public static final int ATTRS_25_INDEX_19 = 19;
    public static final int ATTRS_79_INDEX_23 = 23;
    public static final int ATTRS_81_INDEX_35 = 35;
    public static final int ATTRS_11_INDEX_6 = 6;
    public static final int ATTRS_25_INDEX_20 = 20;
    /**
     * ATTRS_68 holds a single entry, so ATTRS_68_INDEX_0 is its only valid position.
     */
    public static final int ATTRS_68_INDEX_0 = 0;
    public static final int ATTRS_79_INDEX_24 = 24;
    public static final int ATTRS_81_INDEX_36 = 36;
    public static final int ATTRS_11_INDEX_7 = 7;
    public static final int ATTRS_25_INDEX_21 = 21;
    public static final int ATTRS_81_INDEX_37 = 37;
    public static final int ATTRS_25_INDEX_22 = 22;
    public static final int ATTRS_80_INDEX_0 = 0;
    public static final int ATTRS_81_INDEX_38 = 38;
    public static final int ATTRS_25_INDEX_23 = 23;
    public static final int ATTRS_70_INDEX_0 = 0;
    public static final int ATTRS_80_INDEX_1 = 1;
    public static final int ATTRS_81_INDEX_39 = 39;
    /**
     * ATTRS_13 has two entries, named by INDEX_0 and INDEX_1.
     */
    public static final int ATTRS_13_INDEX_0 = 0;
    public static final int ATTRS_25_INDEX_24 = 24;
    public static final int ATTRS_70_INDEX_1 = 1;
    public static final int ATTRS_80_INDEX_2 = 2;
    public static final int ATTRS_81_INDEX_40 = 40;
    public static final int ATTRS_13_INDEX_1 = 1;
    public static final int ATTRS_25_INDEX_25 = 25;
    public static final int ATTRS_49_INDEX_0 = 0;
    public static final int ATTRS_70_INDEX_2 = 2;
    public static final int ATTRS_80_INDEX_3 = 3;
    public static final int ATTRS_81_INDEX_41 = 41;
    public static final int ATTRS_25_INDEX_26 = 26;
    public static final int ATTRS_49_INDEX_1 = 1;
    public static final int ATTRS_70_INDEX_3 = 3;
    public static final int ATTRS_80_INDEX_4 = 4;
    public static final int ATTRS_81_INDEX_42 = 42;
    public static final int ATTRS_25_INDEX_27 = 27;
    public static final int ATTRS_49_INDEX_2 = 2;
    public static final int ATTRS_70_INDEX_4 = 4;
    public static final int ATTRS_80_INDEX_5 = 5;
    /**
     * ATTRS_81 constants jump from 42 to 45; positions 43 and 44, holding 2130969125 and
     * 2130969128, have no constant.
     */
    public static final int ATTRS_81_INDEX_45 = 45;
    public static final int ATTRS_25_INDEX_28 = 28;
    public static final int ATTRS_49_INDEX_3 = 3;
    public static final int ATTRS_70_INDEX_5 = 5;
    public static final int ATTRS_80_INDEX_6 = 6;
    public static final int ATTRS_81_INDEX_46 = 46;
    /**
     * Each set lists its ids in ascending order with no repeats inside a set. A new id placed in
     * that order moves every later entry up one position, so each INDEX constant of that set at or
     * past the insertion point must rise by one. final fixes only the array reference: elements
     * can still be written, and any write is seen by every reader of the field.
     */
    public static final int[] ATTRS_1 = {2130968633, 2130968640, 2130968641, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968799, 2130968808, 2130968809, 2130968831, 2130968893, 2130968899, 2130968905, 2130968906, 2130968908, 2130968920, 2130968933, 2130969045, 2130969078, 2130969098, 2130969102, 2130969103, 2130969170, 2130969173, 2130969245, 2130969255};
    /**
     * A one-entry set; its value 16842931 is also ATTRS_32[0] and ATTRS_45[0].
     */
    public static final int[] ATTRS_2 = {16842931};
    public static final int[] ATTRS_3 = {16843071};
    /**
     * Empty set of length 0: a loop over it does nothing, and any index into it throws
     * ArrayIndexOutOfBoundsException. No index constants refer to it.
     */
    public static final int[] ATTRS_4 = new int[0];
    public static final int[] ATTRS_5 = {2130968633, 2130968640, 2130968735, 2130968893, 2130969173, 2130969255};
    public static final int[] ATTRS_6 = {2130968850, 2130968921};
    public static final int[] ATTRS_7 = {16842994, 2130968683, 2130968684, 2130969034, 2130969035, 2130969075, 2130969138, 2130969140};
    public static final int[] ATTRS_8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] ATTRS_9 = {16842960, 16843161};
    public static final int[] ATTRS_10 = {16843161, 16843849, 16843850, 16843851};
    public static final int[] ATTRS_11 = {16842964, 16843919, 16844096, 2130968831, 2130968851, 2130969026, 2130969027, 2130969164};
    public static final int[] ATTRS_12 = {2130969158, 2130969159, 2130969161, 2130969162};
    public static final int[] ATTRS_13 = {2130969023, 2130969024};
    public static final int[] ATTRS_14 = {16843033, 2130969150, 2130969243, 2130969244};
    public static final int[] ATTRS_15 = {16843074, 2130969240, 2130969241, 2130969242};
    public static final int[] ATTRS_16 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] ATTRS_17 = {16842804, 2130968628, 2130968629, 2130968630, 2130968631, 2130968632, 2130968816, 2130968817, 2130968818, 2130968819, 2130968821, 2130968822, 2130968823, 2130968824, 2130968873, 2130968878, 2130968887, 2130968953, 2130969028, 2130969205, 2130969232};
    /**
     * The longest set here. It starts with two of the smaller values, followed by a long ascending
     * run of the larger ones, and no constants are defined for its positions.
     */
    public static final int[] ATTRS_18 = {16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968610, 2130968614, 2130968615, 2130968616, 2130968617, 2130968627, 2130968661, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968686, 2130968687, 2130968699, 2130968706, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968754, 2130968755, 2130968762, 2130968780, 2130968805, 2130968806, 2130968807, 2130968813, 2130968815, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968905, 2130968919, 2130969030, 2130969031, 2130969032, 2130969033, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969088, 2130969089, 2130969090, 2130969097, 2130969099, 2130969107, 2130969109, 2130969110, 2130969111, 2130969121, 2130969122, 2130969123, 2130969124, 2130969147, 2130969148, 2130969177, 2130969216, 2130969218, 2130969219, 2130969220, 2130969222, 2130969223, 2130969224, 2130969225, 2130969228, 2130969229, 2130969257, 2130969258, 2130969259, 2130969260, 2130969268, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279};
    public static final int[] ATTRS_19 = {2130968634, 2130968644, 2130968646, 2130969069, 2130969081};
    public static final int[] ATTRS_20 = {2130968642, 2130968831, 2130968861, 2130968862, 2130968863, 2130968864, 2130968865, 2130968900};
    public static final int[] ATTRS_21 = {2130968642, 2130968831, 2130968925, 2130968928, 2130968930, 2130968931, 2130968934, 2130968946, 2130968947, 2130968948, 2130968952, 2130969073};
    public static final int[] ATTRS_22 = {16843840, 2130968642, 2130968652, 2130968653, 2130968654, 2130968655, 2130968657, 2130968658, 2130968659, 2130969125, 2130969128};
    public static final int[] ATTRS_23 = {2130968620};
    public static final int[] ATTRS_24 = {16843071, 16843072, 2130968690, 2130968691, 2130968692, 2130968694, 2130968695, 2130968696, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778};
    /**
     * Positions 0 to 5 hold the smaller values and positions 6 to 39 the larger ones. For example,
     * INDEX_30 lands on 2130968843, right after 2130968734 at INDEX_29.
     */
    public static final int[] ATTRS_25 = {16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968702, 2130968703, 2130968705, 2130968707, 2130968708, 2130968709, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968722, 2130968723, 2130968724, 2130968726, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968843, 2130968898, 2130968909, 2130968913, 2130969114, 2130969125, 2130969128, 2130969136, 2130969230, 2130969233};
    public static final int[] ATTRS_26 = {2130968701, 2130968718, 2130968719, 2130968720, 2130969141, 2130969142};
    public static final int[] ATTRS_27 = {2130968738, 2130968739, 2130968779, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130968858, 2130969116, 2130969118, 2130969165, 2130969245, 2130969246, 2130969256};
    public static final int[] ATTRS_28 = {2130968960, 2130968961};
    public static final int[] ATTRS_29 = {16843173, 16843551, 16844359, 2130968621, 2130968951};
    public static final int[] ATTRS_30 = {16843015, 2130968681, 2130968688, 2130968689};
    public static final int[] ATTRS_31 = {2130968950, 2130969163};
    public static final int[] ATTRS_32 = {16842931, 2130968957, 2130968958, 2130968959, 2130969003, 2130969015, 2130969016};
    public static final int[] ATTRS_33 = {2130968625, 2130968626, 2130968647, 2130968740, 2130968820, 2130968890, 2130969146, 2130969236};
    public static final int[] ATTRS_34 = {2130968831, 2130968859, 2130968898, 2130969136, 2130969139};
    public static final int[] ATTRS_35 = {2130968650, 2130968651};
    public static final int[] ATTRS_36 = {2130968642, 2130968643, 2130968660, 2130968831, 2130968843, 2130968866, 2130968867, 2130968898, 2130968907, 2130969070, 2130969101, 2130969114, 2130969125, 2130969128, 2130969136, 2130969266};
    public static final int[] ATTRS_37 = {2130968650};
    public static final int[] ATTRS_38 = {2130968942, 2130969029};
    public static final int[] ATTRS_39 = {2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885};
    public static final int[] ATTRS_40 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968877, 2130968886, 2130968887, 2130968888, 2130969265};
    public static final int[] ATTRS_41 = {16843017, 16843264, 2130968889};
    public static final int[] ATTRS_42 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] ATTRS_43 = {16843173, 16844052};
    public static final int[] ATTRS_44 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968809, 2130968814, 2130969072, 2130969135};
    public static final int[] ATTRS_45 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] ATTRS_46 = {16843436, 16843437};
    public static final int[] ATTRS_47 = {2130968635, 2130968636, 2130968637, 2130968638};
    public static final int[] ATTRS_48 = {2130969047, 2130969048, 2130969049, 2130969050, 2130969051};
    /**
     * Like ATTRS_25, this set puts its smaller values first (positions 0 to 4). ATTRS_49_INDEX_18
     * selects 2130969166.
     */
    public static final int[] ATTRS_49 = {16843191, 16843192, 16843193, 16843194, 16843237, 2130968642, 2130968643, 2130968787, 2130968831, 2130968908, 2130968910, 2130968911, 2130968912, 2130968914, 2130968915, 2130969114, 2130969125, 2130969128, 2130969166, 2130969167};
    public static final int[] ATTRS_50 = {2130968700, 2130969142};
    public static final int[] ATTRS_51 = {16843277, 2130968800, 2130968801, 2130968802, 2130968803, 2130969108, 2130969280, 2130969281, 2130969282};
    public static final int[] ATTRS_52 = {16843191, 16843192, 16843193, 16843194, 2130968926, 2130968935, 2130968936, 2130968943, 2130968944, 2130968948};
    public static final int[] ATTRS_53 = {16843237, 2130968693, 2130968702, 2130968704, 2130969114, 2130969125, 2130969128, 2130969160, 2130969166, 2130969167};
    public static final int[] ATTRS_54 = {2130968688, 2130969267};
    /**
     * ATTRS_55 and ATTRS_77 have equal contents but are separate array objects. == between them is
     * false, while java.util.Arrays.equals returns true.
     */
    public static final int[] ATTRS_55 = {2130969267};
    public static final int[] ATTRS_56 = {2130969125, 2130969128};
    public static final int[] ATTRS_57 = {16844159, 2130969028};
    public static final int[] ATTRS_58 = {16842804, 16844159, 2130969028};
    public static final int[] ATTRS_59 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] ATTRS_60 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968609, 2130968622, 2130968767, 2130968914, 2130968915, 2130969082, 2130969131, 2130969261};
    public static final int[] ATTRS_61 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969100, 2130969168};
    public static final int[] ATTRS_62 = {16842964, 16842973, 16843039, 2130968831, 2130968892, 2130968925, 2130968927, 2130968929, 2130968930, 2130968931, 2130968932, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968945, 2130968948, 2130969073};
    public static final int[] ATTRS_63 = {16843126, 16843465, 2130969083};
    public static final int[] ATTRS_64 = {2130969157};
    public static final int[] ATTRS_65 = {2130969084, 2130969087};
    public static final int[] ATTRS_66 = {16842948, 16842987, 16842993, 2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968955, 2130969113, 2130969145, 2130969151};
    public static final int[] ATTRS_67 = {2130968922};
    public static final int[] ATTRS_68 = {2130968656};
    public static final int[] ATTRS_69 = {16842970, 16843039, 16843296, 16843364, 2130968728, 2130968763, 2130968804, 2130968891, 2130968916, 2130968954, 2130969104, 2130969105, 2130969119, 2130969120, 2130969169, 2130969174, 2130969269};
    /**
     * Every position in ATTRS_70 has a constant, INDEX_0 to INDEX_9.
     */
    public static final int[] ATTRS_70 = {2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792};
    public static final int[] ATTRS_71 = {2130969143, 2130969144};
    public static final int[] ATTRS_72 = {16843039, 2130968608, 2130968623, 2130968639, 2130968831, 2130969067};
    public static final int[] ATTRS_73 = {16842930, 16843126, 16843131, 16843362, 2130969098};
    /**
     * Same six values in the same order as ATTRS_8, but a separate array, so a write to one leaves
     * the other unchanged.
     */
    public static final int[] ATTRS_74 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] ATTRS_75 = {16843161};
    public static final int[] ATTRS_76 = {16843044, 16843045, 16843074, 2130969137, 2130969149, 2130969175, 2130969176, 2130969178, 2130969237, 2130969238, 2130969239, 2130969262, 2130969263, 2130969264};
    public static final int[] ATTRS_77 = {2130969267};
    public static final int[] ATTRS_78 = {16842754, 16842994, 16843087};
    public static final int[] ATTRS_79 = {2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969202, 2130969203, 2130969204};
    /**
     * Positions 0 to 11 hold the smaller values and 12 to 15 the larger ones. ATTRS_80_INDEX_12
     * selects 2130968878.
     */
    public static final int[] ATTRS_80 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968878, 2130968887, 2130969205, 2130969232};
    /**
     * 2130969125 and 2130969128 sit at positions 43 and 44 here, the two positions that have no
     * constant.
     */
    public static final int[] ATTRS_81 = {16842906, 16843088, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968835, 2130968836, 2130968837, 2130968838, 2130968839, 2130968840, 2130968844, 2130968845, 2130968846, 2130968847, 2130968848, 2130968849, 2130968894, 2130968895, 2130968896, 2130968897, 2130968901, 2130968902, 2130968903, 2130968904, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969125, 2130969128, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156};
    /**
     * ATTRS_82_INDEX_1 and ATTRS_82_INDEX_2 select 2130968841 and 2130968842.
     */
    public static final int[] ATTRS_82 = {16842804, 2130968841, 2130968842};
    public static final int[] ATTRS_83 = {16842927, 16843072, 2130968682, 2130968736, 2130968737, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130969045, 2130969046, 2130969068, 2130969073, 2130969076, 2130969077, 2130969098, 2130969170, 2130969171, 2130969172, 2130969245, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254};
    public static final int[] ATTRS_84 = {16842752, 16842970, 2130969085, 2130969086, 2130969234};
    public static final int[] ATTRS_85 = {16842964, 2130968642, 2130968643};
    public static final int[] ATTRS_86 = {16842948};
    /**
     * The last set. Like most sets here it has no index constants, so a reader must use literal
     * positions 0 to 2.
     */
    public static final int[] ATTRS_87 = {16842960, 16842994, 16842995};
}
