/*
 * Holds fixed tables of integer identifiers, one int array per styleable from styleable01 to
 * styleable71, plus int constants that name positions inside those arrays. There is no behaviour
 * and no instance state: every member is static and final, and because the class is abstract it
 * cannot be created directly with new. A constant named styleableNNAttrI always has the value I,
 * and each one declared here is smaller than the length of styleableNN, so
 * styleableNN[styleableNNAttrI] stays in bounds. For instance, styleable69 has 75 entries and its
 * highest constant is styleable69Attr74. Many arrays have no constants at all, and several have
 * gaps between their named positions.
 */
package app.resourceids;

/**
 * Attribute arrays of styleables and the positions of their entries; each
 * {@code styleableNNAttrI} constant is the index of an attribute in {@code styleableNN}.
 */
abstract public class ResourceIds {
	/**
	 * Each of these is a compile-time constant, so javac copies its value into every class that
	 * reads it; after a value changes, those classes must be recompiled or they keep the old
	 * number. Constants of different styleables are interleaved through this block, so gather one
	 * styleable's set by its name rather than by the lines around it. This constant is position 22
	 * of styleable04, whose 28 entries give positions 0 to 27.
	 */
	public static final int styleable04Attr22 = 22;
	/**
	 * styleable10 has 42 entries, so its positions run from 0 to 41. The constants declared for it
	 * cover every position except 2 and 38, and styleable10Attr41 names the last entry.
	 */
	public static final int styleable10Attr14 = 14;
	/**
	 * styleable20 has 17 entries, at positions 0 to 16. Constants exist for 0 to 12, 15 and 16,
	 * but positions 13 and 14 have no name here.
	 */
	public static final int styleable20Attr8 = 8;
	/**
	 * styleable31 has 24 entries. Its constants run from 0 to 19 and from 21 to 23, which leaves
	 * position 20 unnamed. The highest, styleable31Attr23, is the last valid index; an index of 24
	 * would fall past the end and raise ArrayIndexOutOfBoundsException.
	 */
	public static final int styleable31Attr18 = 18;
	/**
	 * styleable37 has 11 entries. Its constants name positions 0 to 4 and 6 to 10, but not 5.
	 */
	public static final int styleable37Attr2 = 2;
	/**
	 * styleable48 has 12 entries and a constant for every position from 0 through 11.
	 */
	public static final int styleable48Attr10 = 10;
	/**
	 * styleable60 has 8 entries, but only positions 2 to 6 are named; entries 0, 1 and 7 have no
	 * constant.
	 */
	public static final int styleable60Attr4 = 4;
	/**
	 * styleable63 has 10 entries and a constant for each of positions 0 to 9.
	 */
	public static final int styleable63Attr6 = 6;
	/**
	 * styleable69 is the longest array, with 75 entries. Its constants run from 0 to 62 and then
	 * from 65 to 74, so positions 63 and 64 are the only ones without a name.
	 */
	public static final int styleable69Attr40 = 40;
	public static final int styleable04Attr23 = 23;
	public static final int styleable10Attr15 = 15;
	public static final int styleable20Attr9 = 9;
	public static final int styleable31Attr19 = 19;
	public static final int styleable37Attr3 = 3;
	public static final int styleable48Attr11 = 11;
	public static final int styleable60Attr5 = 5;
	public static final int styleable63Attr7 = 7;
	public static final int styleable69Attr41 = 41;
	public static final int styleable04Attr24 = 24;
	public static final int styleable10Attr16 = 16;
	public static final int styleable20Attr10 = 10;
	public static final int styleable31Attr21 = 21;
	public static final int styleable37Attr4 = 4;
	public static final int styleable60Attr6 = 6;
	public static final int styleable63Attr8 = 8;
	public static final int styleable69Attr42 = 42;
	public static final int styleable04Attr25 = 25;
	public static final int styleable10Attr17 = 17;
	public static final int styleable20Attr11 = 11;
	public static final int styleable31Attr22 = 22;
	public static final int styleable37Attr6 = 6;
	/**
	 * styleable49 has 24 entries, laid out as three rows of eight, and a constant for every
	 * position from 0 to 23.
	 */
	public static final int styleable49Attr0 = 0;
	public static final int styleable63Attr9 = 9;
	public static final int styleable69Attr43 = 43;
	public static final int styleable04Attr26 = 26;
	public static final int styleable10Attr18 = 18;
	public static final int styleable20Attr12 = 12;
	public static final int styleable31Attr23 = 23;
	public static final int styleable37Attr7 = 7;
	public static final int styleable49Attr1 = 1;
	/**
	 * styleable61 has 41 entries. Its constants cover 0 and 2 through 40, so position 1 is the
	 * only one without a name.
	 */
	public static final int styleable61Attr0 = 0;
	public static final int styleable69Attr44 = 44;
	public static final int styleable04Attr27 = 27;
	public static final int styleable10Attr19 = 19;
	public static final int styleable20Attr15 = 15;
	public static final int styleable37Attr8 = 8;
	public static final int styleable49Attr2 = 2;
	public static final int styleable61Attr2 = 2;
	/**
	 * styleable64 holds one entry, so 0 is its only valid position. styleable21, styleable52,
	 * styleable55 and styleable68 are also single-entry arrays, and the one constant for each is
	 * 0.
	 */
	public static final int styleable64Attr0 = 0;
	public static final int styleable69Attr45 = 45;
	public static final int styleable10Attr20 = 20;
	public static final int styleable20Attr16 = 16;
	/**
	 * styleable32 has six entries and constants for positions 0 to 5.
	 */
	public static final int styleable32Attr0 = 0;
	public static final int styleable37Attr9 = 9;
	public static final int styleable49Attr3 = 3;
	public static final int styleable61Attr3 = 3;
	public static final int styleable69Attr46 = 46;
	public static final int styleable10Attr21 = 21;
	public static final int styleable32Attr1 = 1;
	public static final int styleable37Attr10 = 10;
	public static final int styleable49Attr4 = 4;
	public static final int styleable61Attr4 = 4;
	public static final int styleable69Attr47 = 47;
	public static final int styleable10Attr22 = 22;
	/**
	 * The single entry of styleable21 equals the first entry of styleable19. As a result,
	 * styleable21Attr0 and styleable19Attr0 both hold 0 and reach the same value, but only because
	 * that value comes first in both arrays.
	 */
	public static final int styleable21Attr0 = 0;
	public static final int styleable32Attr2 = 2;
	public static final int styleable49Attr5 = 5;
	public static final int styleable61Attr5 = 5;
	public static final int styleable69Attr48 = 48;
	/**
	 * styleable07 has five entries, but only positions 0 and 2 are named; positions 1, 3 and 4
	 * have no constant.
	 */
	public static final int styleable07Attr0 = 0;
	public static final int styleable10Attr23 = 23;
	public static final int styleable32Attr3 = 3;
	public static final int styleable49Attr6 = 6;
	public static final int styleable61Attr6 = 6;
	public static final int styleable69Attr49 = 49;
	public static final int styleable07Attr2 = 2;
	public static final int styleable10Attr24 = 24;
	public static final int styleable32Attr4 = 4;
	/**
	 * styleable39 has five entries. Its constants cover 0 to 3, which leaves the last position, 4,
	 * unnamed.
	 */
	public static final int styleable39Attr0 = 0;
	public static final int styleable49Attr7 = 7;
	public static final int styleable61Attr7 = 7;
	public static final int styleable68Attr0 = 0;
	public static final int styleable69Attr50 = 50;
	public static final int styleable10Attr25 = 25;
	public static final int styleable32Attr5 = 5;
	public static final int styleable39Attr1 = 1;
	public static final int styleable49Attr8 = 8;
	public static final int styleable61Attr8 = 8;
	public static final int styleable69Attr51 = 51;
	/**
	 * styleable08 has 25 entries. Its constants run from 0 to 22 and then 24, so position 23 has
	 * no name and styleable08Attr24 is the final position.
	 */
	public static final int styleable08Attr0 = 0;
	public static final int styleable10Attr26 = 26;
	/**
	 * styleable24 has three entries, named 0 to 2. styleable13, styleable14, styleable19,
	 * styleable40, styleable41, styleable42 and styleable45 are also short arrays with a constant
	 * for every position.
	 */
	public static final int styleable24Attr0 = 0;
	public static final int styleable39Attr2 = 2;
	public static final int styleable49Attr9 = 9;
	public static final int styleable61Attr9 = 9;
	public static final int styleable69Attr0 = 0;
	public static final int styleable69Attr52 = 52;
	public static final int styleable08Attr1 = 1;
	public static final int styleable10Attr27 = 27;
	public static final int styleable24Attr1 = 1;
	/**
	 * styleable33 has eight entries, and only positions 0, 2, 4 and 7 have constants.
	 */
	public static final int styleable33Attr0 = 0;
	public static final int styleable39Attr3 = 3;
	public static final int styleable49Attr10 = 10;
	public static final int styleable61Attr10 = 10;
	public static final int styleable69Attr1 = 1;
	public static final int styleable69Attr53 = 53;
	public static final int styleable08Attr2 = 2;
	public static final int styleable10Attr28 = 28;
	public static final int styleable24Attr2 = 2;
	public static final int styleable33Attr2 = 2;
	public static final int styleable49Attr11 = 11;
	public static final int styleable61Attr11 = 11;
	public static final int styleable69Attr2 = 2;
	public static final int styleable69Attr54 = 54;
	public static final int styleable08Attr3 = 3;
	public static final int styleable10Attr29 = 29;
	public static final int styleable33Attr4 = 4;
	public static final int styleable40Attr0 = 0;
	public static final int styleable49Attr12 = 12;
	public static final int styleable61Attr12 = 12;
	public static final int styleable69Attr3 = 3;
	public static final int styleable69Attr55 = 55;
	public static final int styleable08Attr4 = 4;
	public static final int styleable10Attr30 = 30;
	public static final int styleable33Attr7 = 7;
	public static final int styleable40Attr1 = 1;
	public static final int styleable49Attr13 = 13;
	public static final int styleable61Attr13 = 13;
	public static final int styleable69Attr4 = 4;
	public static final int styleable69Attr56 = 56;
	public static final int styleable08Attr5 = 5;
	public static final int styleable10Attr31 = 31;
	public static final int styleable49Attr14 = 14;
	public static final int styleable61Attr14 = 14;
	public static final int styleable69Attr5 = 5;
	public static final int styleable69Attr57 = 57;
	public static final int styleable08Attr6 = 6;
	public static final int styleable10Attr32 = 32;
	/**
	 * styleable34 has 11 entries. Its constants name 1 to 5 and 7 to 10, so positions 0 and 6 are
	 * unnamed.
	 */
	public static final int styleable34Attr1 = 1;
	/**
	 * A position is valid only for its own array. styleable41 is {2130969706, 2130969717}, so
	 * styleable41Attr0 is 0. The same two values also sit at positions 3 and 4 of styleable07, so
	 * an index taken from one array does not carry over to another.
	 */
	public static final int styleable41Attr0 = 0;
	public static final int styleable49Attr15 = 15;
	public static final int styleable61Attr15 = 15;
	public static final int styleable69Attr6 = 6;
	public static final int styleable69Attr58 = 58;
	public static final int styleable08Attr7 = 7;
	public static final int styleable10Attr33 = 33;
	/**
	 * styleable28 has five entries, named 0 to 4. styleable30 (0 to 6), styleable47 (0 to 4),
	 * styleable58 (0 to 9), styleable70 (0 to 2) and styleable71 (0 to 8) are likewise named at
	 * every position.
	 */
	public static final int styleable28Attr0 = 0;
	public static final int styleable34Attr2 = 2;
	public static final int styleable41Attr1 = 1;
	public static final int styleable49Attr16 = 16;
	public static final int styleable61Attr16 = 16;
	public static final int styleable69Attr7 = 7;
	public static final int styleable69Attr59 = 59;
	public static final int styleable08Attr8 = 8;
	public static final int styleable10Attr34 = 34;
	public static final int styleable28Attr1 = 1;
	public static final int styleable34Attr3 = 3;
	public static final int styleable49Attr17 = 17;
	public static final int styleable61Attr17 = 17;
	public static final int styleable69Attr8 = 8;
	public static final int styleable69Attr60 = 60;
	public static final int styleable08Attr9 = 9;
	public static final int styleable10Attr35 = 35;
	public static final int styleable28Attr2 = 2;
	public static final int styleable34Attr4 = 4;
	public static final int styleable42Attr0 = 0;
	public static final int styleable49Attr18 = 18;
	public static final int styleable61Attr18 = 18;
	public static final int styleable69Attr9 = 9;
	public static final int styleable69Attr61 = 61;
	public static final int styleable08Attr10 = 10;
	public static final int styleable10Attr36 = 36;
	public static final int styleable28Attr3 = 3;
	public static final int styleable34Attr5 = 5;
	public static final int styleable42Attr1 = 1;
	public static final int styleable49Attr19 = 19;
	public static final int styleable61Attr19 = 19;
	public static final int styleable69Attr10 = 10;
	public static final int styleable69Attr62 = 62;
	public static final int styleable08Attr11 = 11;
	public static final int styleable10Attr37 = 37;
	public static final int styleable28Attr4 = 4;
	public static final int styleable34Attr7 = 7;
	public static final int styleable49Attr20 = 20;
	public static final int styleable61Attr20 = 20;
	public static final int styleable69Attr11 = 11;
	public static final int styleable69Attr65 = 65;
	public static final int styleable08Attr12 = 12;
	public static final int styleable10Attr39 = 39;
	public static final int styleable34Attr8 = 8;
	public static final int styleable49Attr21 = 21;
	public static final int styleable61Attr21 = 21;
	public static final int styleable69Attr12 = 12;
	public static final int styleable69Attr66 = 66;
	public static final int styleable08Attr13 = 13;
	public static final int styleable10Attr40 = 40;
	public static final int styleable34Attr9 = 9;
	/**
	 * styleable44 has five entries with constants 0 to 4. Its third entry, 16844159, also appears
	 * in styleable45, but at position 1 there. So styleable44Attr2 and styleable45Attr1 reach
	 * equal values through different numbers.
	 */
	public static final int styleable44Attr0 = 0;
	public static final int styleable49Attr22 = 22;
	public static final int styleable61Attr22 = 22;
	public static final int styleable69Attr13 = 13;
	public static final int styleable69Attr67 = 67;
	public static final int styleable08Attr14 = 14;
	public static final int styleable10Attr41 = 41;
	public static final int styleable30Attr0 = 0;
	public static final int styleable34Attr10 = 10;
	public static final int styleable44Attr1 = 1;
	public static final int styleable49Attr23 = 23;
	public static final int styleable61Attr23 = 23;
	public static final int styleable69Attr14 = 14;
	public static final int styleable69Attr68 = 68;
	public static final int styleable08Attr15 = 15;
	public static final int styleable30Attr1 = 1;
	public static final int styleable44Attr2 = 2;
	public static final int styleable61Attr24 = 24;
	public static final int styleable69Attr15 = 15;
	public static final int styleable69Attr69 = 69;
	public static final int styleable08Attr16 = 16;
	public static final int styleable30Attr2 = 2;
	/**
	 * styleable35 has ten entries and constants for positions 0 to 9.
	 */
	public static final int styleable35Attr0 = 0;
	public static final int styleable44Attr3 = 3;
	public static final int styleable61Attr25 = 25;
	public static final int styleable69Attr16 = 16;
	public static final int styleable69Attr70 = 70;
	public static final int styleable08Attr17 = 17;
	public static final int styleable30Attr3 = 3;
	public static final int styleable35Attr1 = 1;
	public static final int styleable44Attr4 = 4;
	public static final int styleable61Attr26 = 26;
	public static final int styleable69Attr17 = 17;
	public static final int styleable69Attr71 = 71;
	/**
	 * styleable04 has 28 entries and a constant for every position from 0 to 27. Its constants are
	 * split between the top of this block, which holds 22 to 27, and this run, which holds 0 to
	 * 21.
	 */
	public static final int styleable04Attr0 = 0;
	public static final int styleable08Attr18 = 18;
	public static final int styleable13Attr0 = 0;
	public static final int styleable30Attr4 = 4;
	public static final int styleable35Attr2 = 2;
	public static final int styleable52Attr0 = 0;
	public static final int styleable61Attr27 = 27;
	public static final int styleable69Attr18 = 18;
	public static final int styleable69Attr72 = 72;
	public static final int styleable04Attr1 = 1;
	public static final int styleable08Attr19 = 19;
	public static final int styleable13Attr1 = 1;
	public static final int styleable30Attr5 = 5;
	public static final int styleable35Attr3 = 3;
	public static final int styleable45Attr0 = 0;
	public static final int styleable61Attr28 = 28;
	public static final int styleable69Attr19 = 19;
	public static final int styleable69Attr73 = 73;
	public static final int styleable04Attr2 = 2;
	public static final int styleable08Attr20 = 20;
	public static final int styleable30Attr6 = 6;
	public static final int styleable35Attr4 = 4;
	public static final int styleable45Attr1 = 1;
	public static final int styleable61Attr29 = 29;
	public static final int styleable69Attr20 = 20;
	public static final int styleable69Attr74 = 74;
	public static final int styleable04Attr3 = 3;
	public static final int styleable08Attr21 = 21;
	public static final int styleable14Attr0 = 0;
	public static final int styleable35Attr5 = 5;
	public static final int styleable45Attr2 = 2;
	public static final int styleable61Attr30 = 30;
	public static final int styleable69Attr21 = 21;
	public static final int styleable04Attr4 = 4;
	public static final int styleable08Attr22 = 22;
	public static final int styleable14Attr1 = 1;
	public static final int styleable31Attr0 = 0;
	public static final int styleable35Attr6 = 6;
	public static final int styleable55Attr0 = 0;
	public static final int styleable61Attr31 = 31;
	public static final int styleable69Attr22 = 22;
	public static final int styleable70Attr0 = 0;
	public static final int styleable04Attr5 = 5;
	public static final int styleable08Attr24 = 24;
	public static final int styleable14Attr2 = 2;
	public static final int styleable31Attr1 = 1;
	public static final int styleable35Attr7 = 7;
	public static final int styleable61Attr32 = 32;
	public static final int styleable69Attr23 = 23;
	public static final int styleable70Attr1 = 1;
	public static final int styleable04Attr6 = 6;
	public static final int styleable31Attr2 = 2;
	public static final int styleable35Attr8 = 8;
	public static final int styleable47Attr0 = 0;
	public static final int styleable61Attr33 = 33;
	public static final int styleable69Attr24 = 24;
	public static final int styleable70Attr2 = 2;
	public static final int styleable04Attr7 = 7;
	/**
	 * styleable09 has 11 entries, but only position 0 is named.
	 */
	public static final int styleable09Attr0 = 0;
	public static final int styleable31Attr3 = 3;
	public static final int styleable35Attr9 = 9;
	public static final int styleable47Attr1 = 1;
	public static final int styleable61Attr34 = 34;
	public static final int styleable69Attr25 = 25;
	public static final int styleable04Attr8 = 8;
	public static final int styleable31Attr4 = 4;
	public static final int styleable47Attr2 = 2;
	public static final int styleable58Attr0 = 0;
	public static final int styleable61Attr35 = 35;
	public static final int styleable69Attr26 = 26;
	public static final int styleable71Attr0 = 0;
	public static final int styleable04Attr9 = 9;
	public static final int styleable10Attr0 = 0;
	public static final int styleable31Attr5 = 5;
	/**
	 * styleable36 has 13 entries. Its constants run from 0 to 7 and then 11 and 12, which leaves
	 * 8, 9 and 10 unnamed.
	 */
	public static final int styleable36Attr0 = 0;
	public static final int styleable47Attr3 = 3;
	public static final int styleable58Attr1 = 1;
	public static final int styleable61Attr36 = 36;
	public static final int styleable69Attr27 = 27;
	public static final int styleable71Attr1 = 1;
	public static final int styleable04Attr10 = 10;
	public static final int styleable10Attr1 = 1;
	public static final int styleable31Attr6 = 6;
	public static final int styleable36Attr1 = 1;
	public static final int styleable47Attr4 = 4;
	public static final int styleable58Attr2 = 2;
	public static final int styleable61Attr37 = 37;
	public static final int styleable69Attr28 = 28;
	public static final int styleable71Attr2 = 2;
	public static final int styleable04Attr11 = 11;
	public static final int styleable10Attr3 = 3;
	public static final int styleable19Attr0 = 0;
	public static final int styleable31Attr7 = 7;
	public static final int styleable36Attr2 = 2;
	public static final int styleable58Attr3 = 3;
	public static final int styleable61Attr38 = 38;
	public static final int styleable69Attr29 = 29;
	public static final int styleable71Attr3 = 3;
	public static final int styleable04Attr12 = 12;
	public static final int styleable10Attr4 = 4;
	public static final int styleable19Attr1 = 1;
	public static final int styleable31Attr8 = 8;
	public static final int styleable36Attr3 = 3;
	public static final int styleable48Attr0 = 0;
	public static final int styleable58Attr4 = 4;
	public static final int styleable61Attr39 = 39;
	public static final int styleable69Attr30 = 30;
	public static final int styleable71Attr4 = 4;
	public static final int styleable04Attr13 = 13;
	public static final int styleable10Attr5 = 5;
	public static final int styleable31Attr9 = 9;
	public static final int styleable36Attr4 = 4;
	public static final int styleable48Attr1 = 1;
	public static final int styleable58Attr5 = 5;
	public static final int styleable61Attr40 = 40;
	public static final int styleable69Attr31 = 31;
	public static final int styleable71Attr5 = 5;
	public static final int styleable04Attr14 = 14;
	public static final int styleable10Attr6 = 6;
	public static final int styleable20Attr0 = 0;
	public static final int styleable31Attr10 = 10;
	public static final int styleable36Attr5 = 5;
	public static final int styleable48Attr2 = 2;
	public static final int styleable58Attr6 = 6;
	public static final int styleable69Attr32 = 32;
	public static final int styleable71Attr6 = 6;
	public static final int styleable04Attr15 = 15;
	public static final int styleable10Attr7 = 7;
	public static final int styleable20Attr1 = 1;
	public static final int styleable31Attr11 = 11;
	public static final int styleable36Attr6 = 6;
	public static final int styleable48Attr3 = 3;
	public static final int styleable58Attr7 = 7;
	public static final int styleable69Attr33 = 33;
	public static final int styleable71Attr7 = 7;
	public static final int styleable04Attr16 = 16;
	public static final int styleable10Attr8 = 8;
	public static final int styleable20Attr2 = 2;
	public static final int styleable31Attr12 = 12;
	public static final int styleable36Attr7 = 7;
	public static final int styleable48Attr4 = 4;
	public static final int styleable58Attr8 = 8;
	public static final int styleable63Attr0 = 0;
	public static final int styleable69Attr34 = 34;
	public static final int styleable71Attr8 = 8;
	public static final int styleable04Attr17 = 17;
	public static final int styleable10Attr9 = 9;
	public static final int styleable20Attr3 = 3;
	public static final int styleable31Attr13 = 13;
	public static final int styleable36Attr11 = 11;
	public static final int styleable48Attr5 = 5;
	public static final int styleable58Attr9 = 9;
	public static final int styleable63Attr1 = 1;
	public static final int styleable69Attr35 = 35;
	public static final int styleable04Attr18 = 18;
	public static final int styleable10Attr10 = 10;
	public static final int styleable20Attr4 = 4;
	public static final int styleable31Attr14 = 14;
	public static final int styleable36Attr12 = 12;
	public static final int styleable48Attr6 = 6;
	public static final int styleable63Attr2 = 2;
	public static final int styleable69Attr36 = 36;
	public static final int styleable04Attr19 = 19;
	public static final int styleable10Attr11 = 11;
	public static final int styleable20Attr5 = 5;
	public static final int styleable31Attr15 = 15;
	public static final int styleable48Attr7 = 7;
	public static final int styleable63Attr3 = 3;
	public static final int styleable69Attr37 = 37;
	public static final int styleable04Attr20 = 20;
	public static final int styleable10Attr12 = 12;
	public static final int styleable20Attr6 = 6;
	public static final int styleable31Attr16 = 16;
	public static final int styleable37Attr0 = 0;
	public static final int styleable48Attr8 = 8;
	public static final int styleable60Attr2 = 2;
	public static final int styleable63Attr4 = 4;
	public static final int styleable69Attr38 = 38;
	public static final int styleable04Attr21 = 21;
	public static final int styleable10Attr13 = 13;
	public static final int styleable20Attr7 = 7;
	public static final int styleable31Attr17 = 17;
	public static final int styleable37Attr1 = 1;
	public static final int styleable48Attr9 = 9;
	public static final int styleable60Attr3 = 3;
	public static final int styleable63Attr5 = 5;
	public static final int styleable69Attr39 = 39;
	/**
	 * The nine entries rise in value from first to last. No constant in this class indexes
	 * styleable01. The same is true of styleable02, 03, 05, 06, 11, 12, 15 to 18, 22, 23, 25 to
	 * 27, 29, 38, 43, 46, 50, 51, 53, 54, 56, 57, 59, 62, 65, 66 and 67.
	 */
	public static final int[] styleable01 = {
		16842964, 16843919, 16844096, 2130969076, 2130969108, 2130969412, 2130969413, 2130969414,
		2130969792
	};
	public static final int[] styleable02 = {
		2130969783, 2130969784, 2130969788, 2130969789
	};
	public static final int[] styleable03 = {
		2130969408, 2130969409, 2130969410
	};
	/**
	 * Positions follow the order of the entries. The first value here is position 0, and the last
	 * of the 28 values is position 27, which matches styleable04Attr27. Inserting or removing an
	 * entry shifts every later position by one, so each styleable04 constant at or after that
	 * point would need the same shift. The entries rise in value throughout.
	 */
	public static final int[] styleable04 = {
		2130968644, 2130968656, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671,
		2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680,
		2130968681, 2130968682, 2130968683, 2130969253, 2130969254, 2130969335, 2130969504, 2130969509,
		2130969597, 2130969599, 2130970032, 2130970033
	};
	public static final int[] styleable05 = {
		16843065, 2130969238, 2130969277, 2130969280, 2130969285, 2130969520, 2130969730, 2130969732,
		2130969993, 2130969996, 2130970013, 2130970042, 2130970048, 2130970050, 2130970051, 2130970052
	};
	public static final int[] styleable06 = {
		2130968622, 2130968664, 2130969076, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146,
		2130969147, 2130969148, 2130969242, 2130969515, 2130969589, 2130969611, 2130969613, 2130969614,
		2130969678
	};
	public static final int[] styleable07 = {
		16843072, 2130968903, 2130969298, 2130969706, 2130969717
	};
	public static final int[] styleable08 = {
		16843039, 16843040, 16843840, 2130968664, 2130968690, 2130968691, 2130968692, 2130968693,
		2130968694, 2130968695, 2130968697, 2130968698, 2130968699, 2130968700, 2130969214, 2130969442,
		2130969443, 2130969444, 2130969611, 2130969613, 2130969614, 2130969618, 2130969706, 2130969717,
		2130969729
	};
	public static final int[] styleable09 = {
		2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757,
		2130968758, 2130968759, 2130968760
	};
	/**
	 * The first row holds nine values and each later row eight, apart from the last. Counting the
	 * rows gives 9 + 8 + 8 + 8 + 8 + 1 = 42 entries. So styleable10[styleable10Attr41] reads the
	 * final value, 2130969928.
	 */
	public static final int[] styleable10 = {
		16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968770, 2130968771,
		2130968775, 2130968776, 2130968779, 2130968780, 2130968781, 2130968783, 2130968784, 2130968785,
		2130968786, 2130968787, 2130968788, 2130968789, 2130968794, 2130968795, 2130968796, 2130968798,
		2130968814, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130969094,
		2130969239, 2130969257, 2130969262, 2130969681, 2130969706, 2130969717, 2130969735, 2130969913,
		2130969928
	};
	public static final int[] styleable11 = {
		2130968769, 2130968790, 2130968791, 2130968792, 2130969703, 2130969747, 2130969748
	};
	public static final int[] styleable12 = {
		2130969276, 2130969279, 2130969281, 2130969283, 2130969284
	};
	public static final int[] styleable13 = {
		2130968810, 2130968813
	};
	public static final int[] styleable14 = {
		2130968811, 2130969476, 2130969704
	};
	public static final int[] styleable15 = {
		2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130968944, 2130969119,
		2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127,
		2130969128, 2130969129, 2130969141, 2130969209, 2130969508, 2130969690, 2130969692, 2130969793,
		2130969804, 2130969806, 2130969963, 2130969965, 2130969966, 2130969973, 2130969974, 2130969977,
		2130969980
	};
	public static final int[] styleable16 = {
		2130969346, 2130969347
	};
	public static final int[] styleable17 = {
		2130968664, 2130969611, 2130969618
	};
	public static final int[] styleable18 = {
		2130968825, 2130969076, 2130969131, 2130969132, 2130969239, 2130969735, 2130969739
	};
	public static final int[] styleable19 = {
		2130968688, 2130968689
	};
	public static final int[] styleable20 = {
		16842766, 2130968664, 2130968665, 2130968704, 2130969076, 2130969094, 2130969149, 2130969150,
		2130969239, 2130969255, 2130969507, 2130969654, 2130969681, 2130969706, 2130969717, 2130969735,
		2130970028
	};
	public static final int[] styleable21 = {
		2130968688
	};
	public static final int[] styleable22 = {
		2130968664, 2130969440, 2130969442, 2130969443, 2130969444
	};
	public static final int[] styleable23 = {
		2130969250, 2130969417
	};
	public static final int[] styleable24 = {
		16843017, 16843264, 2130969211
	};
	public static final int[] styleable25 = {
		2130969440, 2130969442, 2130969443, 2130969444, 2130969611, 2130969613, 2130969614, 2130969616,
		2130969618
	};
	public static final int[] styleable26 = {
		2130969275, 2130969282, 2130970009, 2130970011, 2130970012
	};
	public static final int[] styleable27 = {
		2130968911, 2130968912, 2130968927, 2130969280, 2130969284
	};
	public static final int[] styleable28 = {
		2130968657, 2130968658, 2130968659, 2130968660, 2130968664
	};
	public static final int[] styleable29 = {
		2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450
	};
	public static final int[] styleable30 = {
		16843296, 16843916, 2130969068, 2130969742, 2130969743, 2130969744, 2130969745
	};
	public static final int[] styleable31 = {
		16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968664, 2130968665,
		2130968954, 2130969076, 2130969256, 2130969258, 2130969260, 2130969261, 2130969263, 2130969264,
		2130969607, 2130969681, 2130969706, 2130969717, 2130969795, 2130969796, 2130969979
	};
	public static final int[] styleable32 = {
		16842766, 16843027, 2130968737, 2130969287, 2130969706, 2130969717
	};
	public static final int[] styleable33 = {
		16842766, 16843027, 2130968768, 2130969287, 2130969703, 2130969706, 2130969717, 2130969748
	};
	public static final int[] styleable34 = {
		16843277, 2130968664, 2130969024, 2130969025, 2130969026, 2130969027, 2130969595, 2130969665,
		2130970064, 2130970065, 2130970066
	};
	public static final int[] styleable35 = {
		16843191, 16843192, 16843193, 16843194, 2130969295, 2130969309, 2130969310, 2130969317,
		2130969318, 2130969323
	};
	public static final int[] styleable36 = {
		16843237, 2130968745, 2130968770, 2130968772, 2130968773, 2130968774, 2130968775, 2130969681,
		2130969706, 2130969717, 2130969785, 2130969795, 2130969796
	};
	public static final int[] styleable37 = {
		16843015, 2130968729, 2130968731, 2130968733, 2130968734, 2130968740, 2130968761, 2130968777,
		2130969096, 2130969103, 2130970030
	};
	public static final int[] styleable38 = {
		2130969786, 2130969787
	};
	public static final int[] styleable39 = {
		2130969043, 2130969045, 2130969046, 2130969048, 2130969337
	};
	public static final int[] styleable40 = {
		2130968740, 2130970030
	};
	public static final int[] styleable41 = {
		2130969706, 2130969717
	};
	public static final int[] styleable42 = {
		2130969021, 2130969794
	};
	public static final int[] styleable43 = {
		2130969938, 2130969939, 2130969940, 2130969941, 2130969998, 2130969999, 2130970000
	};
	public static final int[] styleable44 = {
		16843958, 16844144, 16844159, 2130969207, 2130969416
	};
	/**
	 * A worked shift: if a new value were inserted at position 0, 16844159 would move from
	 * position 1 to 2, and 2130969416 would move from 2 to 3. styleable45Attr1 and
	 * styleable45Attr2 would then need the values 2 and 3 to keep pointing at the same entries.
	 */
	public static final int[] styleable45 = {
		16842804, 16844159, 2130969416
	};
	public static final int[] styleable46 = {
		2130968664, 2130968812, 2130969326
	};
	public static final int[] styleable47 = {
		2130969437, 2130969439, 2130969589, 2130969805, 2130969964
	};
	public static final int[] styleable48 = {
		16843093, 16843097, 16843173, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113,
		2130969116, 2130969130, 2130969441, 2130969706
	};
	/**
	 * The 24 values rise from first to last, so the order of the rows matches the order of the
	 * values.
	 */
	public static final int[] styleable49 = {
		2130968615, 2130968664, 2130969076, 2130969251, 2130969252, 2130969259, 2130969293, 2130969294,
		2130969296, 2130969299, 2130969301, 2130969302, 2130969306, 2130969307, 2130969308, 2130969320,
		2130969321, 2130969322, 2130969323, 2130969330, 2130969331, 2130969334, 2130969512, 2130969514
	};
	public static final int[] styleable50 = {
		2130968824, 2130968936, 2130969108, 2130969115, 2130969117, 2130969118, 2130969231, 2130969232,
		2130969304, 2130969316, 2130969516, 2130969611, 2130969616, 2130969618, 2130969693, 2130969706,
		2130969717, 2130969802
	};
	public static final int[] styleable51 = {
		16842931, 16842964, 16842973, 16843039, 2130968707, 2130969045, 2130969046, 2130969066,
		2130969076, 2130969091, 2130969231, 2130969294, 2130969297, 2130969300, 2130969301, 2130969302,
		2130969303, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314,
		2130969315, 2130969319, 2130969321, 2130969323, 2130969324, 2130969514, 2130969706, 2130969717,
		2130969780, 2130969798, 2130969799, 2130969800, 2130969801, 2130969988
	};
	public static final int[] styleable52 = {
		2130969476
	};
	public static final int[] styleable53 = {
		2130969521, 2130970031
	};
	public static final int[] styleable54 = {
		2130969288
	};
	public static final int[] styleable55 = {
		2130968696
	};
	public static final int[] styleable56 = {
		16842804, 16843039, 16843087, 16843088, 2130968664, 2130969029, 2130969032, 2130969076,
		2130969210, 2130969240, 2130969412, 2130969413, 2130969589, 2130969795, 2130969796, 2130969910,
		2130969962
	};
	public static final int[] styleable57 = {
		16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968633, 2130968634,
		2130968647, 2130968654, 2130968664, 2130968814, 2130968902, 2130969031, 2130969215, 2130969231,
		2130969240, 2130969265, 2130969339, 2130969661, 2130969662, 2130969694, 2130969695, 2130969696,
		2130969803, 2130969813, 2130970029, 2130970040
	};
	public static final int[] styleable58 = {
		2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968956, 2130968957, 2130968958,
		2130968959, 2130968960
	};
	public static final int[] styleable59 = {
		2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130969706,
		2130969717, 2130969795, 2130969796
	};
	public static final int[] styleable60 = {
		16843039, 16843040, 16843840, 2130968664, 2130968690, 2130968948, 2130969706, 2130969717
	};
	/**
	 * The 41 entries split over the rows as 9 + 8 + 8 + 8 + 8. styleable61[styleable61Attr40]
	 * reads the last value, 2130970012, and the values rise from start to end.
	 */
	public static final int[] styleable61 = {
		16842766, 16842788, 16842948, 16843078, 16843486, 16843487, 2130968762, 2130969229, 2130969230,
		2130969329, 2130969332, 2130969522, 2130969935, 2130969936, 2130969937, 2130969942, 2130969943,
		2130969944, 2130969948, 2130969949, 2130969950, 2130969951, 2130969952, 2130969956, 2130969957,
		2130969958, 2130969959, 2130969993, 2130969994, 2130969995, 2130969997, 2130970001, 2130970002,
		2130970003, 2130970004, 2130970005, 2130970006, 2130970007, 2130970008, 2130970010, 2130970012
	};
	public static final int[] styleable62 = {
		2130969752, 2130969753, 2130969754
	};
	public static final int[] styleable63 = {
		16843039, 2130968613, 2130968636, 2130968661, 2130968664, 2130968665, 2130969076, 2130969502,
		2130969706, 2130969717
	};
	public static final int[] styleable64 = {
		2130970053
	};
	/**
	 * This single value also appears at position 10 of styleable37, where styleable37Attr10 names
	 * it. Equal values in two arrays therefore do not share a position; here it is 0 in one array
	 * and 10 in the other.
	 */
	public static final int[] styleable65 = {
		2130970030
	};
	public static final int[] styleable66 = {
		16842754, 16842994, 16843087
	};
	public static final int[] styleable67 = {
		2130969818, 2130969819, 2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825,
		2130969826, 2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833,
		2130969834, 2130969835, 2130969836, 2130969837, 2130969838, 2130969839, 2130969841, 2130969842,
		2130969844, 2130969845, 2130969846
	};
	public static final int[] styleable68 = {
		2130969918
	};
	/**
	 * The 75 entries split as 9 on the first row, eight full rows of 8, and 2 on the last row. All
	 * of them rise in value, and styleable69Attr74 selects the final one, 2130969812.
	 */
	public static final int[] styleable69 = {
		16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968712, 2130968713,
		2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721,
		2130968722, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130969008,
		2130969009, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089,
		2130969090, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969104,
		2130969105, 2130969114, 2130969234, 2130969235, 2130969236, 2130969237, 2130969243, 2130969244,
		2130969245, 2130969246, 2130969247, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626,
		2130969636, 2130969637, 2130969638, 2130969650, 2130969651, 2130969652, 2130969706, 2130969717,
		2130969773, 2130969774, 2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969810,
		2130969811, 2130969812
	};
	public static final int[] styleable70 = {
		16842804, 2130969092, 2130969093
	};
	/**
	 * This is the last array in the class. Its nine values rise from first to last, and
	 * styleable71Attr8 selects the final one, 2130969734.
	 */
	public static final int[] styleable71 = {
		16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968664, 2130969734
	};
}
