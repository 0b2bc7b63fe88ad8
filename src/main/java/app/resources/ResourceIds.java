/*
 * Holds the lookup data for reading styled view attributes: int arrays that each list attribute
 * ids to request together, and int indexes that each name a zero-based slot inside such an array.
 * A value is found by the pair of an array and an index: the ids of one array are requested and
 * the result is read at the index. Nothing here records which index belongs to which array; that
 * pairing exists only where the constants are used, so reordering, inserting or removing ids in an
 * array silently changes what its indexes read. Only constants and arrays are declared, with no
 * methods.
 */
package app.resources;

/**
 * Attribute indexes and attribute id arrays used when reading styled view attributes.
 */
public final class ResourceIds {
    /**
     * An index is in range only for an array holding more ids than its value, so 15 needs at least
     * 16 ids; read from ARR_a it lands on the sixteenth id, 2130969173. As a static final int with
     * a constant initializer, its value is copied into each class that uses it when that class is
     * compiled, so a change here reaches a caller only after the caller is recompiled.
     */
    public static final int RES_A0 = 15;

    /**
     * Equal values do not make constants interchangeable: RES_A2, RES_B1 and RES_B4 are all 0, yet
     * each names the first slot only of the array it is read with, and those arrays may hold
     * different ids there.
     */
    public static final int RES_A2 = 0;

    /**
     * RES_A3 and RES_A5 are both 4, the fifth slot; updating one after an array change does
     * nothing to the other, so each has to be checked against the array it is read with.
     */
    public static final int RES_A3 = 4;

    public static final int RES_A5 = 4;

    /**
     * The constants ending in 6, followed by a7 to f7, form one climbing run: a6 is 14, z6 is 39,
     * A6 carries on at 40 and f7 ends at 73. Values this high are in range only for the longest
     * arrays here, such as ARR_D, ARR_n1, ARR_o1 or ARR_q1, each with well over a hundred ids, or
     * ARR_L5, whose 74 ids end at index 73.
     */
    public static final int RES_A6 = 40;

    /**
     * A0 to W0 climb by one from 15 to 37. Because each is a slot, inserting one id at slot 20 of
     * an array read with these constants would move the id F0 reads from slot 20 to slot 21, so F0
     * and every later constant in the run would each need to rise by one or they would quietly
     * read the neighbouring id.
     */
    public static final int RES_B0 = 16;

    /**
     * B1 to N1 name slots 0 to 12 one by one, so reading all of them needs an array of at least 13
     * ids; an array of exactly that length, such as ARR_i0, ends at index 12.
     */
    public static final int RES_B1 = 0;

    /**
     * B2 is 1 while B1 is 0 and B0 is 16: the same letter carries no shared slot across runs, so a
     * constant's value, not its letter, decides which id it reads.
     */
    public static final int RES_B2 = 1;

    /**
     * B3 to F3 climb 6 to 10 while A3 sits at 4, so slot 5 has no constant in this group; the
     * highest, 10, needs an array of at least 11 ids.
     */
    public static final int RES_B3 = 6;

    /**
     * Zero is the first slot and the only one every non-empty array has, so an index of 0 stays in
     * range however short its array is; any higher value needs an array at least one id longer
     * than the value.
     */
    public static final int RES_B4 = 0;

    /**
     * A5 to G5 climb 4 to 10, then H5 jumps to 12 and I5 to 14, skipping 11 and 13. An index that
     * is wrong but still below the array's length is a valid slot, so a bounds check cannot catch
     * it; a mix-up between runs shows up only as a wrong attribute value.
     */
    public static final int RES_B5 = 5;

    public static final int RES_B6 = 41;

    public static final int RES_C0 = 17;

    public static final int RES_C1 = 1;

    public static final int RES_C2 = 2;

    public static final int RES_C3 = 7;

    public static final int RES_C5 = 6;

    public static final int RES_C6 = 42;

    public static final int RES_D0 = 18;

    public static final int RES_D1 = 2;

    public static final int RES_D2 = 3;

    public static final int RES_D3 = 8;

    public static final int RES_D5 = 7;

    public static final int RES_D6 = 43;

    public static final int RES_E0 = 19;

    public static final int RES_E1 = 3;

    public static final int RES_E2 = 4;

    public static final int RES_E3 = 9;

    public static final int RES_E4 = 0;

    public static final int RES_E5 = 8;

    public static final int RES_E6 = 44;

    public static final int RES_F0 = 20;

    public static final int RES_F1 = 4;

    public static final int RES_F2 = 5;

    public static final int RES_F3 = 10;

    public static final int RES_F5 = 9;

    public static final int RES_F6 = 45;

    public static final int RES_G0 = 21;

    public static final int RES_G1 = 5;

    public static final int RES_G2 = 6;

    public static final int RES_G5 = 10;

    public static final int RES_G6 = 46;

    public static final int RES_H0 = 22;

    public static final int RES_H1 = 6;

    public static final int RES_H2 = 7;

    public static final int RES_H5 = 12;

    public static final int RES_H6 = 47;

    public static final int RES_I0 = 23;

    public static final int RES_I1 = 7;

    public static final int RES_I2 = 8;

    public static final int RES_I4 = 0;

    public static final int RES_I5 = 14;

    public static final int RES_I6 = 48;

    /**
     * J through Z count 0 to 16 without a gap, so all seventeen fit only in an array of at least
     * 17 ids; an array of exactly that length, such as ARR_G or ARR_A1, ends at index 16.
     */
    public static final int RES_J = 0;

    public static final int RES_J0 = 24;

    public static final int RES_J1 = 8;

    public static final int RES_J2 = 9;

    /**
     * Constants ending in 3 restart at 0 several times (J3, M3, Q3, U3, Z3, k3, w3), so a value
     * such as 1, shared by K3, N3, R3 and V3, says nothing by itself about which array it is read
     * with.
     */
    public static final int RES_J3 = 0;

    /**
     * I4 is 0 and J4 to R4 climb 1 to 9, ten consecutive slots with no gap.
     */
    public static final int RES_J4 = 1;

    public static final int RES_J6 = 49;

    public static final int RES_K = 1;

    public static final int RES_K0 = 25;

    public static final int RES_K1 = 9;

    public static final int RES_K2 = 10;

    public static final int RES_K3 = 1;

    public static final int RES_K4 = 2;

    public static final int RES_K5 = 0;

    public static final int RES_K6 = 50;

    public static final int RES_L = 2;

    public static final int RES_L0 = 26;

    public static final int RES_L1 = 10;

    public static final int RES_L2 = 11;

    public static final int RES_L4 = 3;

    public static final int RES_L6 = 51;

    public static final int RES_M = 3;

    public static final int RES_M0 = 27;

    public static final int RES_M1 = 11;

    public static final int RES_M2 = 12;

    public static final int RES_M3 = 0;

    public static final int RES_M4 = 4;

    /**
     * M5 to Z5 count 0 to 13 with no gap, so 11 and 13 are named here (X5, Z5) even though the A5
     * to I5 run skips those two values.
     */
    public static final int RES_M5 = 0;

    public static final int RES_M6 = 52;

    public static final int RES_N = 4;

    public static final int RES_N0 = 28;

    public static final int RES_N1 = 12;

    public static final int RES_N2 = 13;

    public static final int RES_N3 = 1;

    public static final int RES_N4 = 5;

    public static final int RES_N5 = 1;

    public static final int RES_N6 = 53;

    public static final int RES_O = 5;

    public static final int RES_O0 = 29;

    /**
     * After N1 = 12 the run jumps to O1 = 15 and P1 = 16, leaving slots 13 and 14 without a
     * constant in this group; inserting an id at one of those slots would leave N1 correct but
     * would push O1 and P1 up by one.
     */
    public static final int RES_O1 = 15;

    public static final int RES_O2 = 14;

    public static final int RES_O4 = 6;

    public static final int RES_O5 = 2;

    public static final int RES_O6 = 54;

    public static final int RES_P = 6;

    public static final int RES_P0 = 30;

    public static final int RES_P1 = 16;

    public static final int RES_P2 = 15;

    public static final int RES_P4 = 7;

    public static final int RES_P5 = 3;

    public static final int RES_P6 = 55;

    public static final int RES_Q = 7;

    public static final int RES_Q0 = 31;

    public static final int RES_Q2 = 16;

    public static final int RES_Q3 = 0;

    public static final int RES_Q4 = 8;

    public static final int RES_Q5 = 4;

    public static final int RES_Q6 = 56;

    public static final int RES_R = 8;

    public static final int RES_R0 = 32;

    public static final int RES_R1 = 0;

    /**
     * Q2 is 16 and R2 is 19, so slots 17 and 18 go unnamed; S2 and T2 follow at 20 and 21. The top
     * value, 21, is one past the end of a 21-id array such as ARR_g2 or ARR_i2, whose last index
     * is 20.
     */
    public static final int RES_R2 = 19;

    public static final int RES_R3 = 1;

    public static final int RES_R4 = 9;

    public static final int RES_R5 = 5;

    public static final int RES_R6 = 57;

    public static final int RES_S = 9;

    public static final int RES_S0 = 33;

    public static final int RES_S2 = 20;

    public static final int RES_S3 = 2;

    public static final int RES_S5 = 6;

    public static final int RES_S6 = 58;

    public static final int RES_T = 10;

    public static final int RES_T0 = 34;

    public static final int RES_T2 = 21;

    public static final int RES_T5 = 7;

    public static final int RES_T6 = 59;

    public static final int RES_U = 11;

    public static final int RES_U0 = 35;

    public static final int RES_U3 = 0;

    public static final int RES_U4 = 2;

    public static final int RES_U5 = 8;

    public static final int RES_U6 = 60;

    public static final int RES_V = 12;

    public static final int RES_V0 = 36;

    public static final int RES_V2 = 0;

    public static final int RES_V3 = 1;

    public static final int RES_V4 = 3;

    public static final int RES_V5 = 9;

    public static final int RES_V6 = 61;

    public static final int RES_W = 13;

    public static final int RES_W0 = 37;

    public static final int RES_W1 = 0;

    public static final int RES_W2 = 1;

    public static final int RES_W3 = 2;

    public static final int RES_W4 = 4;

    public static final int RES_W5 = 10;

    /**
     * V6 is 61 and W6 is 64, so 62 and 63 are the only values between 14 and 73 that no constant
     * of the run ending in 6 and 7 takes.
     */
    public static final int RES_W6 = 64;

    public static final int RES_X = 14;

    /**
     * W0 is 37 and X0 is 39, so 38 is skipped in this run; Y0 and Z0 follow at 40 and 41.
     */
    public static final int RES_X0 = 39;

    public static final int RES_X1 = 1;

    public static final int RES_X2 = 2;

    public static final int RES_X4 = 5;

    public static final int RES_X5 = 11;

    public static final int RES_X6 = 65;

    public static final int RES_Y = 15;

    public static final int RES_Y0 = 40;

    public static final int RES_Y1 = 2;

    public static final int RES_Y2 = 3;

    public static final int RES_Y4 = 6;

    public static final int RES_Y5 = 12;

    public static final int RES_Y6 = 66;

    public static final int RES_Z = 16;

    public static final int RES_Z0 = 41;

    /**
     * Z3 to e3 count 0 to 5, then f3 is 7, skipping 6, before g3 to i3 finish at 8 to 10.
     */
    public static final int RES_Z3 = 0;

    public static final int RES_Z5 = 13;

    public static final int RES_Z6 = 67;

    /**
     * a0 to e0 run 17 to 21 and f0 is 23, skipping 22, while the other lowercase run ending in 0
     * stops at z0 = 14; no lowercase constant ending in 0 takes 15 or 16.
     */
    public static final int RES_a0 = 17;

    public static final int RES_a3 = 1;

    public static final int RES_a4 = 1;

    public static final int RES_a6 = 14;

    public static final int RES_a7 = 68;

    public static final int RES_b0 = 18;

    public static final int RES_b3 = 2;

    public static final int RES_b4 = 2;

    public static final int RES_b6 = 15;

    public static final int RES_b7 = 69;

    public static final int RES_c0 = 19;

    public static final int RES_c3 = 3;

    public static final int RES_c4 = 3;

    /**
     * c5 to l5 count 0 to 9 and w5 to z5 restart at 0 to 3, so one digit ending can open several
     * independent counts, each measured from the first slot of whatever array it is read with.
     */
    public static final int RES_c5 = 0;

    public static final int RES_c6 = 16;

    public static final int RES_c7 = 70;

    public static final int RES_d0 = 20;

    public static final int RES_d1 = 0;

    public static final int RES_d3 = 4;

    public static final int RES_d4 = 4;

    public static final int RES_d5 = 1;

    public static final int RES_d6 = 17;

    public static final int RES_d7 = 71;

    public static final int RES_e0 = 21;

    public static final int RES_e1 = 1;

    public static final int RES_e3 = 5;

    public static final int RES_e5 = 2;

    public static final int RES_e6 = 18;

    public static final int RES_e7 = 72;

    public static final int RES_f0 = 23;

    public static final int RES_f3 = 7;

    public static final int RES_f5 = 3;

    public static final int RES_f6 = 19;

    public static final int RES_f7 = 73;

    public static final int RES_g1 = 0;

    public static final int RES_g3 = 8;

    public static final int RES_g5 = 4;

    public static final int RES_g6 = 20;

    public static final int RES_h1 = 1;

    public static final int RES_h3 = 9;

    public static final int RES_h5 = 5;

    public static final int RES_h6 = 21;

    /**
     * h7, i7 and j7 are 0, 1 and 2, while a7 to f7 sit at 68 to 73; sharing the digit 7 puts them
     * in no common range.
     */
    public static final int RES_h7 = 0;

    public static final int RES_i1 = 2;

    public static final int RES_i3 = 10;

    public static final int RES_i5 = 6;

    public static final int RES_i6 = 22;

    public static final int RES_i7 = 1;

    public static final int RES_j5 = 7;

    public static final int RES_j6 = 23;

    public static final int RES_j7 = 2;

    /**
     * k0 and m0 are both 0 and n0 is 1, then o0 is 3, so slot 2 is skipped before the run climbs
     * one by one to z0 = 14.
     */
    public static final int RES_k0 = 0;

    /**
     * k3 to t3 name ten consecutive slots, 0 to 9, which is every slot of an array of exactly 10
     * ids such as ARR_H4.
     */
    public static final int RES_k3 = 0;

    public static final int RES_k5 = 8;

    public static final int RES_k6 = 24;

    /**
     * l to t count 0 to 8, and w, x and y separately count 0 to 2.
     */
    public static final int RES_l = 0;

    public static final int RES_l3 = 1;

    public static final int RES_l5 = 9;

    public static final int RES_l6 = 25;

    public static final int RES_m = 1;

    public static final int RES_m0 = 0;

    public static final int RES_m3 = 2;

    public static final int RES_m6 = 26;

    public static final int RES_n = 2;

    public static final int RES_n0 = 1;

    public static final int RES_n3 = 3;

    public static final int RES_n6 = 27;

    public static final int RES_o = 3;

    public static final int RES_o0 = 3;

    public static final int RES_o3 = 4;

    public static final int RES_o6 = 28;

    public static final int RES_p = 4;

    public static final int RES_p0 = 4;

    public static final int RES_p3 = 5;

    public static final int RES_p6 = 29;

    public static final int RES_q = 5;

    public static final int RES_q0 = 5;

    public static final int RES_q3 = 6;

    public static final int RES_q6 = 30;

    public static final int RES_r = 6;

    public static final int RES_r0 = 6;

    public static final int RES_r3 = 7;

    public static final int RES_r6 = 31;

    public static final int RES_s = 7;

    public static final int RES_s0 = 7;

    public static final int RES_s2 = 0;

    public static final int RES_s3 = 8;

    public static final int RES_s6 = 32;

    public static final int RES_t = 8;

    public static final int RES_t0 = 8;

    public static final int RES_t2 = 1;

    public static final int RES_t3 = 9;

    public static final int RES_t6 = 33;

    public static final int RES_u0 = 9;

    public static final int RES_u2 = 2;

    public static final int RES_u6 = 34;

    public static final int RES_v0 = 10;

    public static final int RES_v2 = 3;

    public static final int RES_v6 = 35;

    public static final int RES_w = 0;

    public static final int RES_w0 = 11;

    public static final int RES_w2 = 4;

    public static final int RES_w3 = 0;

    public static final int RES_w5 = 0;

    public static final int RES_w6 = 36;

    public static final int RES_x = 1;

    public static final int RES_x0 = 12;

    public static final int RES_x2 = 5;

    public static final int RES_x3 = 1;

    public static final int RES_x4 = 0;

    public static final int RES_x5 = 1;

    public static final int RES_x6 = 37;

    public static final int RES_y = 2;

    public static final int RES_y0 = 13;

    public static final int RES_y1 = 0;

    public static final int RES_y2 = 6;

    public static final int RES_y3 = 2;

    public static final int RES_y5 = 2;

    public static final int RES_y6 = 38;

    public static final int RES_z0 = 14;

    public static final int RES_z1 = 1;

    public static final int RES_z3 = 3;

    public static final int RES_z5 = 3;

    public static final int RES_z6 = 39;

    /**
     * Twenty-nine ids in ascending order, so valid indexes run 0 to 28. The id 2130969039 sits at
     * index 12 here, at index 2 in ARR_G, at index 3 in ARR_k and at index 0 in ARR_v1, which is
     * why an index only has meaning next to one particular array.
     */
    public static final int[] ARR_a = new int[]{2130968697, 2130968705, 2130968706, 2130968941, 2130968942,
            2130968943, 2130968944, 2130968945, 2130968946, 2130968987, 2130969006, 2130969007, 2130969039,
            2130969159, 2130969167, 2130969173, 2130969174, 2130969178, 2130969197, 2130969220, 2130969345,
            2130969496, 2130969549, 2130969560, 2130969561, 2130969701, 2130969705, 2130969839, 2130969853};

    /**
     * A single-id array has only index 0. Its id 16842931 is also the first id of ARR_s1, ARR_m2
     * and ARR_q4, so index 0 reads the same id from each of them.
     */
    public static final int[] ARR_b = new int[]{16842931};

    public static final int[] ARR_c = new int[]{16843071};

    /**
     * With no ids at all, every index, 0 included, points past the end of this array.
     */
    public static final int[] ARR_d = new int[]{};

    /**
     * Its first two ids, 2130968697 and 2130968705, are also the first two of ARR_a, but the third
     * differs (2130968856 here, 2130968706 there), so indexes 0 and 1 read the same ids from both
     * arrays while index 2 does not.
     */
    public static final int[] ARR_e = new int[]{2130968697, 2130968705, 2130968856, 2130969159, 2130969705,
            2130969853};

    public static final int[] ARR_f = new int[]{2130969065, 2130969203};

    /**
     * One smaller id, 16842994, comes first and the larger ids follow in ascending order; an id
     * added to keep that order would shift the slot of every id after the place it goes.
     */
    public static final int[] ARR_g = new int[]{16842994, 2130968773, 2130968776, 2130969334, 2130969335,
            2130969492, 2130969640, 2130969648};

    /**
     * Holds the same six ids, in the same order, as ARR_o5, so any index from 0 to 5 reads the
     * same id from either array; they are still two separate array objects.
     */
    public static final int[] ARR_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    public static final int[] ARR_i = new int[]{16842960, 16843161};

    /**
     * Its first id, 16843161, is the second id of ARR_i and the only id of ARR_p5, so that id is
     * at index 0 here and in ARR_p5 but at index 1 in ARR_i.
     */
    public static final int[] ARR_j = new int[]{16843161, 16843849, 16843850, 16843851};

    /**
     * Nine ids, indexes 0 to 8: three smaller ids at 0 to 2, then six larger ones at 3 to 8, with
     * the consecutive ids 2130969323 to 2130969325 at indexes 5 to 7.
     */
    public static final int[] ARR_k = new int[]{16842964, 16843919, 16844096, 2130969039, 2130969066,
            2130969323, 2130969324, 2130969325, 2130969691};

    public static final int[] ARR_u = new int[]{2130969682, 2130969683, 2130969687, 2130969688};

    public static final int[] ARR_v = new int[]{2130969319, 2130969320, 2130969321};

    public static final int[] ARR_z = new int[]{16843033, 2130969671, 2130969836, 2130969837};

    public static final int[] ARR_A = new int[]{16843074, 2130969830, 2130969831, 2130969832};

    public static final int[] ARR_B = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666,
            16843667};

    /**
     * Twenty-one ids, indexes 0 to 20. Its first id, 16842804, also leads ARR_B, ARR_l0, ARR_F4,
     * ARR_G4, ARR_g7, ARR_l7 and ARR_T3, so index 0 reads that same id from all of them.
     */
    public static final int[] ARR_C = new int[]{16842804, 2130968685, 2130968686, 2130968687, 2130968688,
            2130968689, 2130969019, 2130969020, 2130969021, 2130969022, 2130969024, 2130969025, 2130969026,
            2130969027, 2130969101, 2130969137, 2130969146, 2130969248, 2130969327, 2130969748, 2130969803};

    /**
     * Well over a hundred ids, two smaller ones first and then a long ascending block of larger
     * ones. With this many entries, inserting or removing an id near the front changes the slot of
     * nearly every other id, so every index read against this array would need to move with it.
     */
    public static final int[] ARR_D = new int[]{16842839, 16842926, 2130968578, 2130968579, 2130968580,
            2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588,
            2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597,
            2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605,
            2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968615, 2130968662, 2130968663,
            2130968664, 2130968665, 2130968683, 2130968746, 2130968765, 2130968766, 2130968767, 2130968768,
            2130968769, 2130968778, 2130968779, 2130968803, 2130968814, 2130968869, 2130968870, 2130968871,
            2130968873, 2130968874, 2130968875, 2130968876, 2130968901, 2130968903, 2130968925, 2130968956,
            2130969003, 2130969004, 2130969005, 2130969009, 2130969014, 2130969032, 2130969033, 2130969036,
            2130969037, 2130969038, 2130969173, 2130969191, 2130969330, 2130969331, 2130969332, 2130969333,
            2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343,
            2130969344, 2130969524, 2130969525, 2130969526, 2130969548, 2130969550, 2130969568, 2130969570,
            2130969571, 2130969572, 2130969613, 2130969614, 2130969615, 2130969616, 2130969663, 2130969664,
            2130969713, 2130969771, 2130969773, 2130969774, 2130969775, 2130969777, 2130969778, 2130969779,
            2130969780, 2130969791, 2130969792, 2130969856, 2130969857, 2130969859, 2130969860, 2130969897,
            2130969911, 2130969912, 2130969913, 2130969914, 2130969915, 2130969916, 2130969917, 2130969918,
            2130969919, 2130969920};

    public static final int[] ARR_E = new int[]{2130968681, 2130968698, 2130968709, 2130968710, 2130968711,
            2130968712, 2130968713, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720,
            2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130969175, 2130969176, 2130969247,
            2130969421, 2130969426, 2130969502, 2130969504, 2130969894, 2130969895};

    public static final int[] ARR_F = new int[]{16843065, 2130969164, 2130969198, 2130969436, 2130969633,
            2130969635, 2130969868, 2130969871, 2130969876};

    public static final int[] ARR_G = new int[]{2130968622, 2130968707, 2130969039, 2130969084, 2130969085,
            2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969168, 2130969432, 2130969495,
            2130969516, 2130969518, 2130969519, 2130969582};

    public static final int[] ARR_H = new int[]{16843072, 2130968931, 2130969214, 2130969620, 2130969628};

    /**
     * Shares its first five ids, 16843039 through 2130968732, with ARR_T4, so indexes 0 to 4 agree
     * between the two; at index 5 this array holds 2130968733 while ARR_T4 holds 2130968958.
     */
    public static final int[] ARR_I = new int[]{16843039, 16843040, 16843840, 2130968707, 2130968732,
            2130968733, 2130968734, 2130968735, 2130968736, 2130968738, 2130968739, 2130968740, 2130968741,
            2130969153, 2130969368, 2130969369, 2130969370, 2130969516, 2130969518, 2130969519, 2130969523,
            2130969620, 2130969628, 2130969632};

    public static final int[] ARR_g0 = new int[]{2130968666};

    public static final int[] ARR_h0 = new int[]{2130969567, 2130969631};

    /**
     * Its ids 2130968947, 2130968948, 2130968950, 2130968951 and 2130968953 sit at indexes 8 to 12
     * here but at indexes 0, 1, 3, 4 and 6 of ARR_S4, which also holds 2130968949 and 2130968952
     * between them.
     */
    public static final int[] ARR_i0 = new int[]{16843071, 16843072, 2130968782, 2130968783, 2130968784,
            2130968786, 2130968787, 2130968788, 2130968947, 2130968948, 2130968950, 2130968951, 2130968953};

    /**
     * Eleven consecutive ids, 2130968790 through 2130968800, so index k reads 2130968790 + k; k =
     * 10 gives the last id, 2130968800.
     */
    public static final int[] ARR_j0 = new int[]{2130968790, 2130968791, 2130968792, 2130968793, 2130968794,
            2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800};

    public static final int[] ARR_l0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
            16843237, 2130968806, 2130968807, 2130968811, 2130968812, 2130968815, 2130968816, 2130968817,
            2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968830,
            2130968831, 2130968832, 2130968834, 2130968849, 2130968850, 2130968851, 2130968852, 2130968853,
            2130968854, 2130968855, 2130969054, 2130969165, 2130969179, 2130969183, 2130969586, 2130969620,
            2130969628, 2130969637, 2130969793, 2130969808};

    public static final int[] ARR_a1 = new int[]{2130968805, 2130968826, 2130968827, 2130968828, 2130969617,
            2130969649, 2130969650};

    public static final int[] ARR_b1 = new int[]{2130969199, 2130969201, 2130969202};

    public static final int[] ARR_c1 = new int[]{2130968845, 2130968848};

    public static final int[] ARR_f1 = new int[]{2130968846, 2130969399, 2130969618};

    public static final int[] ARR_j1 = new int[]{2130968860, 2130968861, 2130968862, 2130968954, 2130969068,
            2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969083,
            2130969148, 2130969425, 2130969607, 2130969609, 2130969692, 2130969839, 2130969841, 2130969842,
            2130969849, 2130969852, 2130969855};

    public static final int[] ARR_k1 = new int[]{2130969257, 2130969258};

    public static final int[] ARR_l1 = new int[]{16843173, 16843551, 16844359, 2130968667, 2130969243};

    public static final int[] ARR_m1 = new int[]{16843015, 2130968770, 2130968780, 2130968781};

    public static final int[] ARR_n1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
            16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
            16843840, 2130968670, 2130968673, 2130968727, 2130968728, 2130968729, 2130968802, 2130968936,
            2130968937, 2130969018, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122,
            2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969131,
            2130969132, 2130969133, 2130969134, 2130969135, 2130969155, 2130969259, 2130969260, 2130969261,
            2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269,
            2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277,
            2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285,
            2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293,
            2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301,
            2130969302, 2130969303, 2130969304, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310,
            2130969311, 2130969312, 2130969313, 2130969314, 2130969317, 2130969322, 2130969486, 2130969487,
            2130969532, 2130969539, 2130969546, 2130969562, 2130969563, 2130969564, 2130969879, 2130969881,
            2130969883, 2130969902};

    /**
     * Starts with 16842948 like ARR_n1, ARR_q1, ARR_k2 and ARR_A4, but its second id, 16842965,
     * differs from the second id of each of those (16842960, 16842960, 16842996, 16842987), so
     * index 0 is the only slot where all five agree.
     */
    public static final int[] ARR_o1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969,
            16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040,
            16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968727,
            2130968728, 2130968729, 2130968802, 2130968838, 2130968839, 2130968840, 2130968841, 2130968842,
            2130968933, 2130968936, 2130968937, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121,
            2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129,
            2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969155, 2130969251, 2130969259,
            2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267,
            2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275,
            2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283,
            2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291,
            2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299,
            2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969306, 2130969307, 2130969308,
            2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969317, 2130969318,
            2130969322};

    public static final int[] ARR_p1 = new int[]{2130968939, 2130969545};

    /**
     * Matches ARR_n1 for its first thirteen ids, then inserts 16843189 and 16843190 at indexes 13
     * and 14, so 16843551, at index 13 in ARR_n1, is at index 15 here; an index taken from one of
     * these arrays cannot be reused with the other past index 12.
     */
    public static final int[] ARR_q1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551,
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
            16843702, 16843770, 16843840, 2130968670, 2130968673, 2130968727, 2130968728, 2130968729, 2130968802,
            2130968932, 2130968936, 2130968937, 2130969002, 2130969018, 2130969117, 2130969118, 2130969119,
            2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127,
            2130969128, 2130969129, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969155,
            2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266,
            2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274,
            2130969275, 2130969276, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283,
            2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291,
            2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299,
            2130969301, 2130969302, 2130969303, 2130969304, 2130969306, 2130969307, 2130969308, 2130969309,
            2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969317, 2130969322, 2130969486,
            2130969487, 2130969532, 2130969539, 2130969546, 2130969564, 2130969881, 2130969883};

    public static final int[] ARR_r1 = new int[]{2130969242, 2130969690};

    public static final int[] ARR_s1 = new int[]{16842931, 2130969254, 2130969255, 2130969256, 2130969305,
            2130969315, 2130969316};

    public static final int[] ARR_t1 = new int[]{2130968680, 2130968981, 2130968982, 2130968983, 2130968984,
            2130968985, 2130968986, 2130968988, 2130968989, 2130968990, 2130969434};

    public static final int[] ARR_u1 = new int[]{2130968678, 2130968679, 2130968726, 2130968868, 2130969023,
            2130969152, 2130969662, 2130969814};

    public static final int[] ARR_v1 = new int[]{2130969039};

    public static final int[] ARR_w1 = new int[]{2130968859, 2130969039, 2130969076, 2130969077, 2130969165,
            2130969637, 2130969641};

    public static final int[] ARR_x1 = new int[]{2130968730, 2130968731};

    public static final int[] ARR_A1 = new int[]{16842766, 2130968707, 2130968708, 2130968745, 2130969039,
            2130969054, 2130969091, 2130969092, 2130969165, 2130969177, 2130969424, 2130969556, 2130969586,
            2130969620, 2130969628, 2130969637, 2130969890};

    /**
     * Its only id, 2130968730, is also the first of ARR_x1, so index 0 reads the same id from
     * both, while index 1 exists only in ARR_x1.
     */
    public static final int[] ARR_Q1 = new int[]{2130968730};

    public static final int[] ARR_S1 = new int[]{2130969231, 2130969328};

    public static final int[] ARR_T1 = new int[]{2130969138, 2130969139, 2130969140, 2130969141, 2130969142,
            2130969143, 2130969144};

    public static final int[] ARR_U1 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969136,
            2130969145, 2130969146, 2130969147, 2130969888};

    public static final int[] ARR_V1 = new int[]{16843017, 16843264, 2130969150};

    public static final int[] ARR_Z1 = new int[]{16842755, 16842960, 16842961};

    /**
     * Equals ARR_Z1 without its middle id 16842960, so 16842961 is at index 2 in ARR_Z1 but at
     * index 1 here.
     */
    public static final int[] ARR_a2 = new int[]{16842755, 16842961};

    public static final int[] ARR_b2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
            16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    /**
     * 16843173 is at index 0 here and in ARR_l1, but at index 2 of ARR_n4, after two smaller ids.
     */
    public static final int[] ARR_c2 = new int[]{16843173, 16844052};

    public static final int[] ARR_d2 = new int[]{2130968669, 2130968742, 2130968764, 2130968955, 2130968976,
            2130969192, 2130969193, 2130969194, 2130969195, 2130969513, 2130969588, 2130969594, 2130969604,
            2130969904};

    public static final int[] ARR_e2 = new int[]{2130969368, 2130969369, 2130969370, 2130969516, 2130969518,
            2130969519, 2130969521, 2130969523};

    /**
     * ARR_m7 begins at 16843552, one id later than this array, so each id the two share from
     * 16843552 through 16843840 sits one slot lower in ARR_m7; 16843770 is at index 10 here and
     * index 9 there.
     */
    public static final int[] ARR_f2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968980, 2130969151, 2130969486,
            2130969488, 2130969879, 2130969881, 2130969883};

    /**
     * Its first sixteen ids, indexes 0 to 15, match ARR_i2; after that this array holds 2130969906
     * to 2130969910 while ARR_i2 holds 2130969905 to 2130969909, so 2130969906 is at index 16 here
     * and index 17 in ARR_i2.
     */
    public static final int[] ARR_g2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130968980, 2130969151, 2130969486, 2130969488, 2130969881,
            2130969883, 2130969906, 2130969907, 2130969908, 2130969909, 2130969910};

    public static final int[] ARR_h2 = new int[]{2130968980, 2130969018, 2130969151, 2130969240, 2130969488,
            2130969532, 2130969534, 2130969535, 2130969536, 2130969537, 2130969651, 2130969881};

    public static final int[] ARR_i2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130968980, 2130969151, 2130969486, 2130969488, 2130969881,
            2130969883, 2130969905, 2130969906, 2130969907, 2130969908, 2130969909};

    public static final int[] ARR_j2 = new int[]{2130969151, 2130969488, 2130969489, 2130969490, 2130969505,
            2130969507, 2130969508, 2130969885, 2130969886, 2130969887, 2130969899, 2130969900, 2130969901};

    public static final int[] ARR_k2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843701, 16843702, 2130968727, 2130968728, 2130968729, 2130968802, 2130968936, 2130968937,
            2130969155, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265,
            2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273,
            2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281,
            2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289,
            2130969290, 2130969291, 2130969292, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298,
            2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969306, 2130969307,
            2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969317,
            2130969322, 2130969422, 2130969428, 2130969435, 2130969439};

    public static final int[] ARR_l2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969007,
            2130969012, 2130969430, 2130969636};

    public static final int[] ARR_m2 = new int[]{16842931, 16842996, 16842997, 16843137};

    public static final int[] ARR_n2 = new int[]{2130969196, 2130969200};

    public static final int[] ARR_o2 = new int[]{16843436, 16843437};

    public static final int[] ARR_p2 = new int[]{2130968700, 2130968701, 2130968702, 2130968703, 2130968707};

    public static final int[] ARR_q2 = new int[]{2130969371, 2130969372, 2130969373, 2130969374, 2130969375,
            2130969376};

    public static final int[] ARR_r2 = new int[]{16843296, 16843916, 2130969031, 2130969644, 2130969645,
            2130969646, 2130969647};

    public static final int[] ARR_z2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
            2130968707, 2130968708, 2130968964, 2130969039, 2130969178, 2130969180, 2130969181, 2130969182,
            2130969184, 2130969185, 2130969586, 2130969620, 2130969628, 2130969693, 2130969694, 2130969854};

    public static final int[] ARR_U2 = new int[]{16842766, 2130968804, 2130969617, 2130969650};

    public static final int[] ARR_Z2 = new int[]{16843277, 2130968707, 2130968991, 2130968992, 2130968993,
            2130968994, 2130969501, 2130969569, 2130969921, 2130969922, 2130969923};

    /**
     * The ids 16843191 to 16843194 sit at indexes 0 to 3 here but at indexes 1 to 4 of ARR_z2,
     * which puts 16842964 in front of them.
     */
    public static final int[] ARR_j3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969212,
            2130969224, 2130969225, 2130969232, 2130969233, 2130969238};

    public static final int[] ARR_u3 = new int[]{16843237, 2130968785, 2130968806, 2130968808, 2130968809,
            2130968810, 2130968811, 2130969586, 2130969620, 2130969628, 2130969684, 2130969693, 2130969694};

    public static final int[] ARR_v3 = new int[]{16843015, 2130968770, 2130968772, 2130968774, 2130968775,
            2130968780, 2130968801, 2130968813, 2130969055, 2130969062, 2130969892};

    public static final int[] ARR_G3 = new int[]{2130969685, 2130969686};

    public static final int[] ARR_H3 = new int[]{2130969008, 2130969010, 2130969011, 2130969013, 2130969249};

    public static final int[] ARR_I3 = new int[]{2130968780, 2130969892};

    /**
     * These two ids also appear side by side in several longer arrays, for example at indexes 8
     * and 9 of ARR_b5 and at 62 and 63 of ARR_L5, so reading them from those arrays takes quite
     * different index values than 0 and 1 here.
     */
    public static final int[] ARR_L3 = new int[]{2130969620, 2130969628};

    public static final int[] ARR_O3 = new int[]{2130969817, 2130969818, 2130969819, 2130969820, 2130969872,
            2130969873, 2130969874};

    public static final int[] ARR_P3 = new int[]{16843958, 16844159, 2130969327};

    /**
     * Differs from ARR_P3 only in its first id (16842804 here, 16843958 there), so indexes 1 and 2
     * read the same ids from both arrays and only index 0 differs.
     */
    public static final int[] ARR_T3 = new int[]{16842804, 16844159, 2130969327};

    public static final int[] ARR_X3 = new int[]{2130968707, 2130968847, 2130969241};

    public static final int[] ARR_Y3 = new int[]{2130969346, 2130969348, 2130969495, 2130969702, 2130969840};

    public static final int[] ARR_e4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

    public static final int[] ARR_f4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
            16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611,
            2130968613, 2130968668, 2130968940, 2130969184, 2130969185, 2130969503, 2130969634, 2130969862};

    public static final int[] ARR_g4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
            16843057, 2130969554, 2130969695};

    public static final int[] ARR_h4 = new int[]{2130969440, 2130969441, 2130969442, 2130969443, 2130969444,
            2130969445};

    public static final int[] ARR_i4 = new int[]{2130968670, 2130968673, 2130969018, 2130969485, 2130969487,
            2130969532, 2130969562, 2130969563, 2130969564, 2130969881};

    public static final int[] ARR_j4 = new int[]{2130969506, 2130969509};

    public static final int[] ARR_k4 = new int[]{2130968676, 2130968977, 2130969251, 2130969446, 2130969486,
            2130969638};

    public static final int[] ARR_l4 = new int[]{2130968995, 2130969252};

    public static final int[] ARR_m4 = new int[]{2130969745, 2130969746, 2130969747};

    public static final int[] ARR_n4 = new int[]{16843093, 16843097, 16843173, 2130969367, 2130969620};

    public static final int[] ARR_o4 = new int[]{2130968614, 2130968707, 2130969039, 2130969210, 2130969211,
            2130969216, 2130969217, 2130969221, 2130969222, 2130969223, 2130969235, 2130969236, 2130969237,
            2130969238, 2130969246, 2130969431};

    public static final int[] ARR_p4 = new int[]{2130969158, 2130969219, 2130969433, 2130969516, 2130969521,
            2130969523, 2130969620, 2130969628};

    public static final int[] ARR_q4 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968748,
            2130969010, 2130969011, 2130969029, 2130969039, 2130969158, 2130969211, 2130969213, 2130969215,
            2130969216, 2130969217, 2130969218, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227,
            2130969228, 2130969229, 2130969230, 2130969234, 2130969236, 2130969238, 2130969239, 2130969431,
            2130969620, 2130969628, 2130969696, 2130969697, 2130969698, 2130969699, 2130969863};

    public static final int[] ARR_r4 = new int[]{2130968844, 2130969744};

    public static final int[] ARR_s4 = new int[]{2130968682, 2130969015, 2130969016, 2130969017, 2130969326,
            2130969418, 2130969427, 2130969491, 2130969499, 2130969511, 2130969587, 2130969666, 2130969667,
            2130969668, 2130969669, 2130969670, 2130969864, 2130969865, 2130969866};

    public static final int[] ARR_t4 = new int[]{16843126, 16843465, 2130969512};

    public static final int[] ARR_u4 = new int[]{2130969681};

    public static final int[] ARR_v4 = new int[]{16842972, 16843551, 2130969293, 2130969486, 2130969902};

    public static final int[] ARR_w4 = new int[]{2130969399};

    public static final int[] ARR_y4 = new int[]{2130969437, 2130969893};

    public static final int[] ARR_z4 = new int[]{2130969515, 2130969522};

    public static final int[] ARR_A4 = new int[]{16842948, 16842987, 16842993, 2130969096, 2130969097,
            2130969098, 2130969099, 2130969100, 2130969253, 2130969585, 2130969661, 2130969672};

    public static final int[] ARR_C4 = new int[]{2130969204};

    public static final int[] ARR_D4 = new int[]{2130968737};

    public static final int[] ARR_F4 = new int[]{16842804, 16843087, 16843088, 2130968707, 2130968996,
            2130968998, 2130969039, 2130969149, 2130969166, 2130969495, 2130969693, 2130969694, 2130969838};

    public static final int[] ARR_G4 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296,
            16843364, 2130968671, 2130968672, 2130968684, 2130968696, 2130968707, 2130968849, 2130968930,
            2130968997, 2130969154, 2130969158, 2130969166, 2130969186, 2130969250, 2130969565, 2130969566,
            2130969610, 2130969611, 2130969612, 2130969700, 2130969709, 2130969891, 2130969903};

    /**
     * Ten ids from 2130968959 to 2130968969 without 2130968964, so index k reads 2130968959 + k
     * for k from 0 to 4 and 2130968960 + k for k from 5 to 9.
     */
    public static final int[] ARR_H4 = new int[]{2130968959, 2130968960, 2130968961, 2130968962, 2130968963,
            2130968965, 2130968966, 2130968967, 2130968968, 2130968969};

    public static final int[] ARR_S4 = new int[]{2130968947, 2130968948, 2130968949, 2130968950, 2130968951,
            2130968952, 2130968953, 2130969620, 2130969628, 2130969693, 2130969694};

    public static final int[] ARR_T4 = new int[]{16843039, 16843040, 16843840, 2130968707, 2130968732,
            2130968958, 2130969620, 2130969628};

    public static final int[] ARR_Z4 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969156,
            2130969157, 2130969244, 2130969245, 2130969438, 2130969815, 2130969816, 2130969821, 2130969822,
            2130969823, 2130969827, 2130969828, 2130969829, 2130969833, 2130969834, 2130969835, 2130969868,
            2130969869, 2130969870, 2130969875};

    public static final int[] ARR_a5 = new int[]{2130969658, 2130969659, 2130969660};

    public static final int[] ARR_b5 = new int[]{16843039, 2130968612, 2130968674, 2130968704, 2130968707,
            2130968708, 2130969039, 2130969419, 2130969620, 2130969628};

    public static final int[] ARR_m5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969549};

    public static final int[] ARR_n5 = new int[]{16842960, 2130968938};

    public static final int[] ARR_o5 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    public static final int[] ARR_p5 = new int[]{16843161};

    public static final int[] ARR_q5 = new int[]{2130968999};

    public static final int[] ARR_r5 = new int[]{16843044, 16843045, 16843074, 2130969639, 2130969665,
            2130969711, 2130969712, 2130969714, 2130969824, 2130969825, 2130969826, 2130969867, 2130969877,
            2130969878};

    /**
     * Its only id, 2130969892, is also at index 1 of ARR_I3 and at index 10, the last slot, of
     * ARR_v3.
     */
    public static final int[] ARR_s5 = new int[]{2130969892};

    public static final int[] ARR_t5 = new int[]{16842754, 16842994, 16843087};

    /**
     * Twenty-seven ids that climb by one from 2130969715 but skip 2130969737 and 2130969740, so
     * index k reads 2130969715 + k only up to k = 21; from 22 to 23 the id is 2130969716 + k, and
     * from 24 to 26 it is 2130969717 + k.
     */
    public static final int[] ARR_u5 = new int[]{2130969715, 2130969716, 2130969717, 2130969718, 2130969719,
            2130969720, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725, 2130969726, 2130969727,
            2130969728, 2130969729, 2130969730, 2130969731, 2130969732, 2130969733, 2130969734, 2130969735,
            2130969736, 2130969738, 2130969739, 2130969741, 2130969742, 2130969743};

    /**
     * Its last four ids, 2130969137, 2130969146, 2130969748 and 2130969803, sit at indexes 12 to
     * 15 here but at 15, 16, 19 and 20 of ARR_C, which holds 2130969248 and 2130969327 between
     * them.
     */
    public static final int[] ARR_v5 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
            16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969137, 2130969146, 2130969748,
            2130969803};

    public static final int[] ARR_J5 = new int[]{2130969798};

    /**
     * Seventy-four ids, indexes 0 to 73: seven smaller ids at 0 to 6, then larger ones in
     * ascending order ending with 2130969708 at index 73.
     */
    public static final int[] ARR_L5 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095,
            16843098, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759,
            2130968760, 2130968761, 2130968762, 2130968763, 2130968970, 2130968971, 2130968972, 2130968973,
            2130968974, 2130968975, 2130968978, 2130968979, 2130969044, 2130969045, 2130969046, 2130969047,
            2130969048, 2130969049, 2130969050, 2130969051, 2130969056, 2130969057, 2130969058, 2130969059,
            2130969060, 2130969061, 2130969063, 2130969064, 2130969067, 2130969160, 2130969161, 2130969162,
            2130969163, 2130969169, 2130969170, 2130969171, 2130969172, 2130969527, 2130969528, 2130969529,
            2130969530, 2130969531, 2130969542, 2130969543, 2130969544, 2130969551, 2130969552, 2130969553,
            2130969620, 2130969628, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679,
            2130969680, 2130969706, 2130969707, 2130969708};

    public static final int[] ARR_g7 = new int[]{16842804, 2130969052, 2130969053};

    /**
     * The six consecutive ids 2130968941 to 2130968946 sit at indexes 5 to 10 here but at indexes
     * 3 to 8 of ARR_a, two slots earlier.
     */
    public static final int[] ARR_k7 = new int[]{16842927, 16843072, 2130968771, 2130968857, 2130968858,
            2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130969345, 2130969347,
            2130969420, 2130969431, 2130969493, 2130969494, 2130969549, 2130969701, 2130969703, 2130969704,
            2130969839, 2130969843, 2130969844, 2130969845, 2130969846, 2130969847, 2130969848, 2130969850,
            2130969851};

    public static final int[] ARR_l7 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072,
            16843087, 2130968707};

    public static final int[] ARR_m7 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130969879};

    public static final int[] ARR_n7 = new int[]{16842960, 2130968690, 2130968934, 2130968935, 2130969034,
            2130969252, 2130969483, 2130969532, 2130969673, 2130969880, 2130969882};

    /**
     * Its first id, 2130968938, is the second and last id of ARR_n5, so that id is at index 0 here
     * but at index 1 there.
     */
    public static final int[] ARR_o7 = new int[]{2130968938, 2130969578, 2130969579, 2130969580, 2130969581};

    public static final int[] ARR_p7 = new int[]{16842752, 16842970, 2130969517, 2130969520, 2130969813};

    public static final int[] ARR_q7 = new int[]{16842964, 2130968707, 2130968708};

    public static final int[] ARR_r7 = new int[]{16842948};

    /**
     * Its first id, 16842960, is also the first id of ARR_i, ARR_n5 and ARR_n7, so index 0 reads
     * the same id from each, while in ARR_Z1 that id is at index 1.
     */
    public static final int[] ARR_s7 = new int[]{16842960, 16842994, 16842995};
}
