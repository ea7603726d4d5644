package com.zalletra.main;
import android.support.annotation.DimenRes;

/**
 * Every field below is a static final int with a constant initializer, so javac treats it as a
 * compile-time constant. Such constants can serve as annotation arguments and switch case labels.
 * Javac also copies the literal value into each class that reads it, so a caller keeps the old
 * number until it is recompiled. If these values change, every module that reads them must be
 * rebuilt together with this class, or its lookups will point at the wrong resource.
 */
public final class R2 {

    public static final class dimen {
        /**
         * The low 16 bits rise by exactly one per line, from 0x00b5 here to 0x0228 on the last
         * field. That is 0x228 - 0xb5 = 552 - 181 = 371 steps, which matches the 372 fields in
         * this class. Inserting, removing or renaming an entry therefore shifts the value of every
         * entry that sorts after it. Hand edits to one value without the rest break the one-to-one
         * match with the resource table.
         */
        @DimenRes public static final int dimen_6dp = 0x7f0700b5;
        @DimenRes public static final int dimen_8dp = 0x7f0700b6;
        /**
         * Names sort as plain strings, so underscored names starting with "di" come before every
         * name starting with "dp". A new "dimen_" or "disabled_" name lands in this leading group
         * and pushes all dp values up by one.
         */
        @DimenRes public static final int disabled_alpha_material_dark = 0x7f0700b7;
        @DimenRes public static final int disabled_alpha_material_light = 0x7f0700b8;
        /**
         * From here on the order is by character, not by the number inside the name. The digit
         * after "dp" decides first, then the next digit, and the shorter name wins a tie on its
         * prefix. So dp0, dp1, dp10, dp100 come in that order before dp101.
         */
        @DimenRes public static final int dp0 = 0x7f0700b9;
        @DimenRes public static final int dp1 = 0x7f0700ba;
        /**
         * dp10 gets 0x7f0700bb, one above dp1's 0x7f0700ba, because "dp10" sorts directly after
         * "dp1". dp100 through dp109 then take 0xbc to 0xc5 before dp11 appears at 0xc6.
         */
        @DimenRes public static final int dp10 = 0x7f0700bb;
        @DimenRes public static final int dp100 = 0x7f0700bc;
        @DimenRes public static final int dp101 = 0x7f0700bd;
        @DimenRes public static final int dp102 = 0x7f0700be;
        @DimenRes public static final int dp103 = 0x7f0700bf;
        @DimenRes public static final int dp104 = 0x7f0700c0;
        @DimenRes public static final int dp105 = 0x7f0700c1;
        @DimenRes public static final int dp106 = 0x7f0700c2;
        @DimenRes public static final int dp107 = 0x7f0700c3;
        @DimenRes public static final int dp108 = 0x7f0700c4;
        @DimenRes public static final int dp109 = 0x7f0700c5;
        /**
         * dp11 follows dp109, not dp10, because the character '1' in "dp11" sorts after "dp109"
         * only once the common prefix "dp1" and the next digits are compared. The same pattern
         * repeats for every two-digit name below.
         */
        @DimenRes public static final int dp11 = 0x7f0700c6;
        @DimenRes public static final int dp110 = 0x7f0700c7;
        @DimenRes public static final int dp111 = 0x7f0700c8;
        @DimenRes public static final int dp112 = 0x7f0700c9;
        @DimenRes public static final int dp113 = 0x7f0700ca;
        @DimenRes public static final int dp114 = 0x7f0700cb;
        @DimenRes public static final int dp115 = 0x7f0700cc;
        @DimenRes public static final int dp116 = 0x7f0700cd;
        @DimenRes public static final int dp117 = 0x7f0700ce;
        @DimenRes public static final int dp118 = 0x7f0700cf;
        @DimenRes public static final int dp119 = 0x7f0700d0;
        @DimenRes public static final int dp12 = 0x7f0700d1;
        @DimenRes public static final int dp120 = 0x7f0700d2;
        @DimenRes public static final int dp121 = 0x7f0700d3;
        @DimenRes public static final int dp122 = 0x7f0700d4;
        @DimenRes public static final int dp123 = 0x7f0700d5;
        @DimenRes public static final int dp124 = 0x7f0700d6;
        @DimenRes public static final int dp125 = 0x7f0700d7;
        @DimenRes public static final int dp126 = 0x7f0700d8;
        @DimenRes public static final int dp127 = 0x7f0700d9;
        @DimenRes public static final int dp128 = 0x7f0700da;
        @DimenRes public static final int dp129 = 0x7f0700db;
        @DimenRes public static final int dp13 = 0x7f0700dc;
        @DimenRes public static final int dp130 = 0x7f0700dd;
        @DimenRes public static final int dp131 = 0x7f0700de;
        @DimenRes public static final int dp132 = 0x7f0700df;
        @DimenRes public static final int dp133 = 0x7f0700e0;
        @DimenRes public static final int dp134 = 0x7f0700e1;
        @DimenRes public static final int dp135 = 0x7f0700e2;
        @DimenRes public static final int dp136 = 0x7f0700e3;
        @DimenRes public static final int dp137 = 0x7f0700e4;
        @DimenRes public static final int dp138 = 0x7f0700e5;
        @DimenRes public static final int dp139 = 0x7f0700e6;
        @DimenRes public static final int dp14 = 0x7f0700e7;
        @DimenRes public static final int dp140 = 0x7f0700e8;
        @DimenRes public static final int dp141 = 0x7f0700e9;
        @DimenRes public static final int dp142 = 0x7f0700ea;
        @DimenRes public static final int dp143 = 0x7f0700eb;
        @DimenRes public static final int dp144 = 0x7f0700ec;
        @DimenRes public static final int dp145 = 0x7f0700ed;
        @DimenRes public static final int dp146 = 0x7f0700ee;
        @DimenRes public static final int dp147 = 0x7f0700ef;
        @DimenRes public static final int dp148 = 0x7f0700f0;
        @DimenRes public static final int dp149 = 0x7f0700f1;
        @DimenRes public static final int dp15 = 0x7f0700f2;
        @DimenRes public static final int dp150 = 0x7f0700f3;
        @DimenRes public static final int dp151 = 0x7f0700f4;
        @DimenRes public static final int dp152 = 0x7f0700f5;
        @DimenRes public static final int dp153 = 0x7f0700f6;
        @DimenRes public static final int dp154 = 0x7f0700f7;
        @DimenRes public static final int dp155 = 0x7f0700f8;
        @DimenRes public static final int dp156 = 0x7f0700f9;
        @DimenRes public static final int dp157 = 0x7f0700fa;
        @DimenRes public static final int dp158 = 0x7f0700fb;
        @DimenRes public static final int dp159 = 0x7f0700fc;
        @DimenRes public static final int dp16 = 0x7f0700fd;
        @DimenRes public static final int dp160 = 0x7f0700fe;
        @DimenRes public static final int dp161 = 0x7f0700ff;
        @DimenRes public static final int dp162 = 0x7f070100;
        @DimenRes public static final int dp163 = 0x7f070101;
        @DimenRes public static final int dp164 = 0x7f070102;
        @DimenRes public static final int dp165 = 0x7f070103;
        @DimenRes public static final int dp166 = 0x7f070104;
        @DimenRes public static final int dp167 = 0x7f070105;
        @DimenRes public static final int dp168 = 0x7f070106;
        @DimenRes public static final int dp169 = 0x7f070107;
        @DimenRes public static final int dp17 = 0x7f070108;
        @DimenRes public static final int dp170 = 0x7f070109;
        @DimenRes public static final int dp171 = 0x7f07010a;
        @DimenRes public static final int dp172 = 0x7f07010b;
        @DimenRes public static final int dp173 = 0x7f07010c;
        @DimenRes public static final int dp174 = 0x7f07010d;
        @DimenRes public static final int dp175 = 0x7f07010e;
        @DimenRes public static final int dp176 = 0x7f07010f;
        @DimenRes public static final int dp177 = 0x7f070110;
        @DimenRes public static final int dp178 = 0x7f070111;
        @DimenRes public static final int dp179 = 0x7f070112;
        @DimenRes public static final int dp18 = 0x7f070113;
        @DimenRes public static final int dp180 = 0x7f070114;
        @DimenRes public static final int dp181 = 0x7f070115;
        @DimenRes public static final int dp182 = 0x7f070116;
        @DimenRes public static final int dp183 = 0x7f070117;
        @DimenRes public static final int dp184 = 0x7f070118;
        @DimenRes public static final int dp185 = 0x7f070119;
        @DimenRes public static final int dp186 = 0x7f07011a;
        @DimenRes public static final int dp187 = 0x7f07011b;
        @DimenRes public static final int dp188 = 0x7f07011c;
        @DimenRes public static final int dp189 = 0x7f07011d;
        @DimenRes public static final int dp19 = 0x7f07011e;
        @DimenRes public static final int dp190 = 0x7f07011f;
        @DimenRes public static final int dp191 = 0x7f070120;
        @DimenRes public static final int dp192 = 0x7f070121;
        @DimenRes public static final int dp193 = 0x7f070122;
        @DimenRes public static final int dp194 = 0x7f070123;
        @DimenRes public static final int dp195 = 0x7f070124;
        @DimenRes public static final int dp196 = 0x7f070125;
        @DimenRes public static final int dp197 = 0x7f070126;
        @DimenRes public static final int dp198 = 0x7f070127;
        @DimenRes public static final int dp199 = 0x7f070128;
        /**
         * dp2 sits at 0x7f070129, far from dp1's 0x7f0700ba, because every name from dp10 to dp199
         * sorts between them. A lookup that assumes neighbouring numbers in the name have
         * neighbouring IDs will pick the wrong resource.
         */
        @DimenRes public static final int dp2 = 0x7f070129;
        /**
         * dp20 directly follows dp2 and precedes dp200, mirroring the order seen after dp1.
         * 0x7f070129 + 1 = 0x7f07012a.
         */
        @DimenRes public static final int dp20 = 0x7f07012a;
        @DimenRes public static final int dp200 = 0x7f07012b;
        @DimenRes public static final int dp201 = 0x7f07012c;
        @DimenRes public static final int dp202 = 0x7f07012d;
        @DimenRes public static final int dp203 = 0x7f07012e;
        @DimenRes public static final int dp204 = 0x7f07012f;
        @DimenRes public static final int dp205 = 0x7f070130;
        @DimenRes public static final int dp206 = 0x7f070131;
        @DimenRes public static final int dp207 = 0x7f070132;
        @DimenRes public static final int dp208 = 0x7f070133;
        @DimenRes public static final int dp209 = 0x7f070134;
        @DimenRes public static final int dp21 = 0x7f070135;
        @DimenRes public static final int dp210 = 0x7f070136;
        @DimenRes public static final int dp211 = 0x7f070137;
        @DimenRes public static final int dp212 = 0x7f070138;
        @DimenRes public static final int dp213 = 0x7f070139;
        @DimenRes public static final int dp214 = 0x7f07013a;
        @DimenRes public static final int dp215 = 0x7f07013b;
        @DimenRes public static final int dp216 = 0x7f07013c;
        @DimenRes public static final int dp217 = 0x7f07013d;
        @DimenRes public static final int dp218 = 0x7f07013e;
        @DimenRes public static final int dp219 = 0x7f07013f;
        @DimenRes public static final int dp22 = 0x7f070140;
        @DimenRes public static final int dp220 = 0x7f070141;
        @DimenRes public static final int dp221 = 0x7f070142;
        @DimenRes public static final int dp222 = 0x7f070143;
        @DimenRes public static final int dp223 = 0x7f070144;
        @DimenRes public static final int dp224 = 0x7f070145;
        @DimenRes public static final int dp225 = 0x7f070146;
        @DimenRes public static final int dp226 = 0x7f070147;
        @DimenRes public static final int dp227 = 0x7f070148;
        @DimenRes public static final int dp228 = 0x7f070149;
        @DimenRes public static final int dp229 = 0x7f07014a;
        @DimenRes public static final int dp23 = 0x7f07014b;
        @DimenRes public static final int dp230 = 0x7f07014c;
        @DimenRes public static final int dp231 = 0x7f07014d;
        @DimenRes public static final int dp232 = 0x7f07014e;
        @DimenRes public static final int dp233 = 0x7f07014f;
        @DimenRes public static final int dp234 = 0x7f070150;
        @DimenRes public static final int dp235 = 0x7f070151;
        @DimenRes public static final int dp236 = 0x7f070152;
        @DimenRes public static final int dp237 = 0x7f070153;
        @DimenRes public static final int dp238 = 0x7f070154;
        @DimenRes public static final int dp239 = 0x7f070155;
        @DimenRes public static final int dp24 = 0x7f070156;
        @DimenRes public static final int dp240 = 0x7f070157;
        @DimenRes public static final int dp241 = 0x7f070158;
        @DimenRes public static final int dp242 = 0x7f070159;
        @DimenRes public static final int dp243 = 0x7f07015a;
        @DimenRes public static final int dp244 = 0x7f07015b;
        @DimenRes public static final int dp245 = 0x7f07015c;
        @DimenRes public static final int dp246 = 0x7f07015d;
        @DimenRes public static final int dp247 = 0x7f07015e;
        @DimenRes public static final int dp248 = 0x7f07015f;
        @DimenRes public static final int dp249 = 0x7f070160;
        @DimenRes public static final int dp25 = 0x7f070161;
        @DimenRes public static final int dp250 = 0x7f070162;
        @DimenRes public static final int dp251 = 0x7f070163;
        @DimenRes public static final int dp252 = 0x7f070164;
        @DimenRes public static final int dp253 = 0x7f070165;
        @DimenRes public static final int dp254 = 0x7f070166;
        @DimenRes public static final int dp255 = 0x7f070167;
        @DimenRes public static final int dp256 = 0x7f070168;
        @DimenRes public static final int dp257 = 0x7f070169;
        @DimenRes public static final int dp258 = 0x7f07016a;
        @DimenRes public static final int dp259 = 0x7f07016b;
        @DimenRes public static final int dp26 = 0x7f07016c;
        @DimenRes public static final int dp260 = 0x7f07016d;
        @DimenRes public static final int dp261 = 0x7f07016e;
        @DimenRes public static final int dp262 = 0x7f07016f;
        @DimenRes public static final int dp263 = 0x7f070170;
        @DimenRes public static final int dp264 = 0x7f070171;
        @DimenRes public static final int dp265 = 0x7f070172;
        @DimenRes public static final int dp266 = 0x7f070173;
        @DimenRes public static final int dp267 = 0x7f070174;
        @DimenRes public static final int dp268 = 0x7f070175;
        @DimenRes public static final int dp269 = 0x7f070176;
        @DimenRes public static final int dp27 = 0x7f070177;
        @DimenRes public static final int dp270 = 0x7f070178;
        @DimenRes public static final int dp271 = 0x7f070179;
        @DimenRes public static final int dp272 = 0x7f07017a;
        @DimenRes public static final int dp273 = 0x7f07017b;
        @DimenRes public static final int dp274 = 0x7f07017c;
        @DimenRes public static final int dp275 = 0x7f07017d;
        @DimenRes public static final int dp276 = 0x7f07017e;
        @DimenRes public static final int dp277 = 0x7f07017f;
        @DimenRes public static final int dp278 = 0x7f070180;
        @DimenRes public static final int dp279 = 0x7f070181;
        @DimenRes public static final int dp28 = 0x7f070182;
        @DimenRes public static final int dp280 = 0x7f070183;
        @DimenRes public static final int dp281 = 0x7f070184;
        @DimenRes public static final int dp282 = 0x7f070185;
        @DimenRes public static final int dp283 = 0x7f070186;
        @DimenRes public static final int dp284 = 0x7f070187;
        @DimenRes public static final int dp285 = 0x7f070188;
        @DimenRes public static final int dp286 = 0x7f070189;
        @DimenRes public static final int dp287 = 0x7f07018a;
        @DimenRes public static final int dp288 = 0x7f07018b;
        @DimenRes public static final int dp289 = 0x7f07018c;
        @DimenRes public static final int dp29 = 0x7f07018d;
        @DimenRes public static final int dp290 = 0x7f07018e;
        @DimenRes public static final int dp291 = 0x7f07018f;
        @DimenRes public static final int dp292 = 0x7f070190;
        @DimenRes public static final int dp293 = 0x7f070191;
        @DimenRes public static final int dp294 = 0x7f070192;
        @DimenRes public static final int dp295 = 0x7f070193;
        @DimenRes public static final int dp296 = 0x7f070194;
        @DimenRes public static final int dp297 = 0x7f070195;
        @DimenRes public static final int dp298 = 0x7f070196;
        @DimenRes public static final int dp299 = 0x7f070197;
        /**
         * dp3 begins the third prefix group at 0x7f070198. That is 0x198 - 0x129 = 111 entries
         * after dp2: dp2 itself, dp20 to dp29, and dp200 to dp299.
         */
        @DimenRes public static final int dp3 = 0x7f070198;
        @DimenRes public static final int dp30 = 0x7f070199;
        @DimenRes public static final int dp300 = 0x7f07019a;
        @DimenRes public static final int dp301 = 0x7f07019b;
        @DimenRes public static final int dp302 = 0x7f07019c;
        @DimenRes public static final int dp303 = 0x7f07019d;
        @DimenRes public static final int dp304 = 0x7f07019e;
        @DimenRes public static final int dp305 = 0x7f07019f;
        @DimenRes public static final int dp306 = 0x7f0701a0;
        @DimenRes public static final int dp307 = 0x7f0701a1;
        @DimenRes public static final int dp308 = 0x7f0701a2;
        @DimenRes public static final int dp309 = 0x7f0701a3;
        @DimenRes public static final int dp31 = 0x7f0701a4;
        @DimenRes public static final int dp310 = 0x7f0701a5;
        @DimenRes public static final int dp311 = 0x7f0701a6;
        @DimenRes public static final int dp312 = 0x7f0701a7;
        @DimenRes public static final int dp313 = 0x7f0701a8;
        @DimenRes public static final int dp314 = 0x7f0701a9;
        @DimenRes public static final int dp315 = 0x7f0701aa;
        @DimenRes public static final int dp316 = 0x7f0701ab;
        @DimenRes public static final int dp317 = 0x7f0701ac;
        @DimenRes public static final int dp318 = 0x7f0701ad;
        @DimenRes public static final int dp319 = 0x7f0701ae;
        @DimenRes public static final int dp32 = 0x7f0701af;
        @DimenRes public static final int dp320 = 0x7f0701b0;
        @DimenRes public static final int dp321 = 0x7f0701b1;
        @DimenRes public static final int dp322 = 0x7f0701b2;
        @DimenRes public static final int dp323 = 0x7f0701b3;
        @DimenRes public static final int dp324 = 0x7f0701b4;
        @DimenRes public static final int dp325 = 0x7f0701b5;
        @DimenRes public static final int dp326 = 0x7f0701b6;
        @DimenRes public static final int dp327 = 0x7f0701b7;
        @DimenRes public static final int dp328 = 0x7f0701b8;
        @DimenRes public static final int dp329 = 0x7f0701b9;
        @DimenRes public static final int dp33 = 0x7f0701ba;
        @DimenRes public static final int dp330 = 0x7f0701bb;
        @DimenRes public static final int dp331 = 0x7f0701bc;
        @DimenRes public static final int dp332 = 0x7f0701bd;
        @DimenRes public static final int dp333 = 0x7f0701be;
        @DimenRes public static final int dp334 = 0x7f0701bf;
        @DimenRes public static final int dp335 = 0x7f0701c0;
        @DimenRes public static final int dp336 = 0x7f0701c1;
        @DimenRes public static final int dp337 = 0x7f0701c2;
        @DimenRes public static final int dp338 = 0x7f0701c3;
        @DimenRes public static final int dp339 = 0x7f0701c4;
        @DimenRes public static final int dp34 = 0x7f0701c5;
        @DimenRes public static final int dp340 = 0x7f0701c6;
        @DimenRes public static final int dp341 = 0x7f0701c7;
        @DimenRes public static final int dp342 = 0x7f0701c8;
        @DimenRes public static final int dp343 = 0x7f0701c9;
        @DimenRes public static final int dp344 = 0x7f0701ca;
        @DimenRes public static final int dp345 = 0x7f0701cb;
        @DimenRes public static final int dp346 = 0x7f0701cc;
        @DimenRes public static final int dp347 = 0x7f0701cd;
        @DimenRes public static final int dp348 = 0x7f0701ce;
        @DimenRes public static final int dp349 = 0x7f0701cf;
        @DimenRes public static final int dp35 = 0x7f0701d0;
        @DimenRes public static final int dp350 = 0x7f0701d1;
        @DimenRes public static final int dp351 = 0x7f0701d2;
        @DimenRes public static final int dp352 = 0x7f0701d3;
        @DimenRes public static final int dp353 = 0x7f0701d4;
        @DimenRes public static final int dp354 = 0x7f0701d5;
        @DimenRes public static final int dp355 = 0x7f0701d6;
        @DimenRes public static final int dp356 = 0x7f0701d7;
        @DimenRes public static final int dp357 = 0x7f0701d8;
        @DimenRes public static final int dp358 = 0x7f0701d9;
        @DimenRes public static final int dp359 = 0x7f0701da;
        @DimenRes public static final int dp36 = 0x7f0701db;
        @DimenRes public static final int dp360 = 0x7f0701dc;
        @DimenRes public static final int dp361 = 0x7f0701dd;
        @DimenRes public static final int dp362 = 0x7f0701de;
        @DimenRes public static final int dp363 = 0x7f0701df;
        @DimenRes public static final int dp364 = 0x7f0701e0;
        @DimenRes public static final int dp365 = 0x7f0701e1;
        @DimenRes public static final int dp366 = 0x7f0701e2;
        @DimenRes public static final int dp367 = 0x7f0701e3;
        @DimenRes public static final int dp368 = 0x7f0701e4;
        @DimenRes public static final int dp369 = 0x7f0701e5;
        @DimenRes public static final int dp37 = 0x7f0701e6;
        @DimenRes public static final int dp370 = 0x7f0701e7;
        @DimenRes public static final int dp371 = 0x7f0701e8;
        @DimenRes public static final int dp372 = 0x7f0701e9;
        @DimenRes public static final int dp373 = 0x7f0701ea;
        @DimenRes public static final int dp374 = 0x7f0701eb;
        @DimenRes public static final int dp375 = 0x7f0701ec;
        @DimenRes public static final int dp376 = 0x7f0701ed;
        @DimenRes public static final int dp377 = 0x7f0701ee;
        @DimenRes public static final int dp378 = 0x7f0701ef;
        @DimenRes public static final int dp379 = 0x7f0701f0;
        @DimenRes public static final int dp38 = 0x7f0701f1;
        @DimenRes public static final int dp380 = 0x7f0701f2;
        @DimenRes public static final int dp381 = 0x7f0701f3;
        @DimenRes public static final int dp382 = 0x7f0701f4;
        @DimenRes public static final int dp383 = 0x7f0701f5;
        @DimenRes public static final int dp384 = 0x7f0701f6;
        @DimenRes public static final int dp385 = 0x7f0701f7;
        @DimenRes public static final int dp386 = 0x7f0701f8;
        @DimenRes public static final int dp387 = 0x7f0701f9;
        @DimenRes public static final int dp388 = 0x7f0701fa;
        @DimenRes public static final int dp389 = 0x7f0701fb;
        @DimenRes public static final int dp39 = 0x7f0701fc;
        @DimenRes public static final int dp390 = 0x7f0701fd;
        @DimenRes public static final int dp391 = 0x7f0701fe;
        @DimenRes public static final int dp392 = 0x7f0701ff;
        @DimenRes public static final int dp393 = 0x7f070200;
        @DimenRes public static final int dp394 = 0x7f070201;
        @DimenRes public static final int dp395 = 0x7f070202;
        @DimenRes public static final int dp396 = 0x7f070203;
        @DimenRes public static final int dp397 = 0x7f070204;
        @DimenRes public static final int dp398 = 0x7f070205;
        @DimenRes public static final int dp399 = 0x7f070206;
        /**
         * dp4 starts at 0x7f070207. The group runs only to dp429 here, so it holds dp4, dp40 to
         * dp42 and dp400 to dp429.
         */
        @DimenRes public static final int dp4 = 0x7f070207;
        /**
         * dp40 again follows its single-digit prefix and precedes dp400. Code that iterates these
         * fields by reflection sees this string order, not numeric order.
         */
        @DimenRes public static final int dp40 = 0x7f070208;
        @DimenRes public static final int dp400 = 0x7f070209;
        @DimenRes public static final int dp401 = 0x7f07020a;
        @DimenRes public static final int dp402 = 0x7f07020b;
        @DimenRes public static final int dp403 = 0x7f07020c;
        @DimenRes public static final int dp404 = 0x7f07020d;
        @DimenRes public static final int dp405 = 0x7f07020e;
        @DimenRes public static final int dp406 = 0x7f07020f;
        @DimenRes public static final int dp407 = 0x7f070210;
        @DimenRes public static final int dp408 = 0x7f070211;
        @DimenRes public static final int dp409 = 0x7f070212;
        /**
         * dp41 lands after dp409 at 0x7f070213. The ten names dp400 to dp409 take 0x209 to 0x212
         * between dp40 and dp41.
         */
        @DimenRes public static final int dp41 = 0x7f070213;
        @DimenRes public static final int dp410 = 0x7f070214;
        @DimenRes public static final int dp411 = 0x7f070215;
        @DimenRes public static final int dp412 = 0x7f070216;
        @DimenRes public static final int dp413 = 0x7f070217;
        @DimenRes public static final int dp414 = 0x7f070218;
        @DimenRes public static final int dp415 = 0x7f070219;
        @DimenRes public static final int dp416 = 0x7f07021a;
        @DimenRes public static final int dp417 = 0x7f07021b;
        @DimenRes public static final int dp418 = 0x7f07021c;
        @DimenRes public static final int dp419 = 0x7f07021d;
        /**
         * dp42 at 0x7f07021e precedes dp420 to dp429, the same way dp4 preceded dp40.
         */
        @DimenRes public static final int dp42 = 0x7f07021e;
        @DimenRes public static final int dp420 = 0x7f07021f;
        @DimenRes public static final int dp421 = 0x7f070220;
        @DimenRes public static final int dp422 = 0x7f070221;
        @DimenRes public static final int dp423 = 0x7f070222;
        @DimenRes public static final int dp424 = 0x7f070223;
        @DimenRes public static final int dp425 = 0x7f070224;
        @DimenRes public static final int dp426 = 0x7f070225;
        @DimenRes public static final int dp427 = 0x7f070226;
        @DimenRes public static final int dp428 = 0x7f070227;
        /**
         * This is the highest value in the class, 0x7f070228. A new name that sorts after "dp429"
         * would take 0x7f070229. A name that sorts earlier shifts this one and every value above
         * the insertion point.
         */
        @DimenRes public static final int dp429 = 0x7f070228;

    }
}
