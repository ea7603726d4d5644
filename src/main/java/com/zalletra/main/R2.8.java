package com.zalletra.main;
import android.support.annotation.DimenRes;

/**
 * 此类做为library工程resource id的代理id，以便在switch case语句中使用。
 */
public final class R2 {

    /**
     * The nested class is named like R.dimen, so a reference reads R2.dimen.name. It holds only
     * static int constants.
     */
    public static final class dimen {

    /**
     * The ids rise by exactly one per field, in the order the names sort as strings rather than by
     * their numeric suffix. For example, dp43 is 0x7f070229 and dp430 is 0x7f07022a, one greater.
     */
    @DimenRes
    public static final int dp43 = 0x7f070229;
    @DimenRes
    public static final int dp430 = 0x7f07022a;
    @DimenRes
    public static final int dp431 = 0x7f07022b;
    @DimenRes
    public static final int dp432 = 0x7f07022c;
    @DimenRes
    public static final int dp433 = 0x7f07022d;
    @DimenRes
    public static final int dp434 = 0x7f07022e;
    @DimenRes
    public static final int dp435 = 0x7f07022f;
    @DimenRes
    public static final int dp436 = 0x7f070230;
    @DimenRes
    public static final int dp437 = 0x7f070231;
    @DimenRes
    public static final int dp438 = 0x7f070232;
    @DimenRes
    public static final int dp439 = 0x7f070233;
    /**
     * dp44 follows dp439 because the string "dp439" sorts before "dp44". Its value is 0x7f070233 +
     * 1 = 0x7f070234.
     */
    @DimenRes
    public static final int dp44 = 0x7f070234;
    @DimenRes
    public static final int dp440 = 0x7f070235;
    @DimenRes
    public static final int dp441 = 0x7f070236;
    @DimenRes
    public static final int dp442 = 0x7f070237;
    @DimenRes
    public static final int dp443 = 0x7f070238;
    @DimenRes
    public static final int dp444 = 0x7f070239;
    @DimenRes
    public static final int dp445 = 0x7f07023a;
    @DimenRes
    public static final int dp446 = 0x7f07023b;
    @DimenRes
    public static final int dp447 = 0x7f07023c;
    @DimenRes
    public static final int dp448 = 0x7f07023d;
    @DimenRes
    public static final int dp449 = 0x7f07023e;
    /**
     * The same string order repeats with each new prefix. dp45 comes after dp449, and dp46 comes
     * after dp459 further down.
     */
    @DimenRes
    public static final int dp45 = 0x7f07023f;
    @DimenRes
    public static final int dp450 = 0x7f070240;
    @DimenRes
    public static final int dp451 = 0x7f070241;
    @DimenRes
    public static final int dp452 = 0x7f070242;
    @DimenRes
    public static final int dp453 = 0x7f070243;
    @DimenRes
    public static final int dp454 = 0x7f070244;
    @DimenRes
    public static final int dp455 = 0x7f070245;
    @DimenRes
    public static final int dp456 = 0x7f070246;
    @DimenRes
    public static final int dp457 = 0x7f070247;
    @DimenRes
    public static final int dp458 = 0x7f070248;
    @DimenRes
    public static final int dp459 = 0x7f070249;
    @DimenRes
    public static final int dp46 = 0x7f07024a;
    @DimenRes
    public static final int dp460 = 0x7f07024b;
    @DimenRes
    public static final int dp461 = 0x7f07024c;
    @DimenRes
    public static final int dp462 = 0x7f07024d;
    @DimenRes
    public static final int dp463 = 0x7f07024e;
    @DimenRes
    public static final int dp464 = 0x7f07024f;
    @DimenRes
    public static final int dp465 = 0x7f070250;
    @DimenRes
    public static final int dp466 = 0x7f070251;
    @DimenRes
    public static final int dp467 = 0x7f070252;
    @DimenRes
    public static final int dp468 = 0x7f070253;
    @DimenRes
    public static final int dp469 = 0x7f070254;
    @DimenRes
    public static final int dp47 = 0x7f070255;
    @DimenRes
    public static final int dp470 = 0x7f070256;
    @DimenRes
    public static final int dp471 = 0x7f070257;
    @DimenRes
    public static final int dp472 = 0x7f070258;
    @DimenRes
    public static final int dp473 = 0x7f070259;
    @DimenRes
    public static final int dp474 = 0x7f07025a;
    @DimenRes
    public static final int dp475 = 0x7f07025b;
    @DimenRes
    public static final int dp476 = 0x7f07025c;
    @DimenRes
    public static final int dp477 = 0x7f07025d;
    @DimenRes
    public static final int dp478 = 0x7f07025e;
    @DimenRes
    public static final int dp479 = 0x7f07025f;
    @DimenRes
    public static final int dp48 = 0x7f070260;
    @DimenRes
    public static final int dp480 = 0x7f070261;
    @DimenRes
    public static final int dp481 = 0x7f070262;
    @DimenRes
    public static final int dp482 = 0x7f070263;
    @DimenRes
    public static final int dp483 = 0x7f070264;
    @DimenRes
    public static final int dp484 = 0x7f070265;
    @DimenRes
    public static final int dp485 = 0x7f070266;
    @DimenRes
    public static final int dp486 = 0x7f070267;
    @DimenRes
    public static final int dp487 = 0x7f070268;
    @DimenRes
    public static final int dp488 = 0x7f070269;
    @DimenRes
    public static final int dp489 = 0x7f07026a;
    @DimenRes
    public static final int dp49 = 0x7f07026b;
    @DimenRes
    public static final int dp490 = 0x7f07026c;
    @DimenRes
    public static final int dp491 = 0x7f07026d;
    @DimenRes
    public static final int dp492 = 0x7f07026e;
    @DimenRes
    public static final int dp493 = 0x7f07026f;
    @DimenRes
    public static final int dp494 = 0x7f070270;
    @DimenRes
    public static final int dp495 = 0x7f070271;
    @DimenRes
    public static final int dp496 = 0x7f070272;
    @DimenRes
    public static final int dp497 = 0x7f070273;
    @DimenRes
    public static final int dp498 = 0x7f070274;
    @DimenRes
    public static final int dp499 = 0x7f070275;
    /**
     * dp5 sorts after every name from dp43 through dp499, since "dp49..." < "dp5". It takes
     * 0x7f070275 + 1 = 0x7f070276, and dp50 comes next.
     */
    @DimenRes
    public static final int dp5 = 0x7f070276;
    @DimenRes
    public static final int dp50 = 0x7f070277;
    @DimenRes
    public static final int dp500 = 0x7f070278;
    @DimenRes
    public static final int dp501 = 0x7f070279;
    @DimenRes
    public static final int dp502 = 0x7f07027a;
    @DimenRes
    public static final int dp503 = 0x7f07027b;
    @DimenRes
    public static final int dp504 = 0x7f07027c;
    @DimenRes
    public static final int dp505 = 0x7f07027d;
    @DimenRes
    public static final int dp506 = 0x7f07027e;
    @DimenRes
    public static final int dp507 = 0x7f07027f;
    @DimenRes
    public static final int dp508 = 0x7f070280;
    @DimenRes
    public static final int dp509 = 0x7f070281;
    @DimenRes
    public static final int dp51 = 0x7f070282;
    @DimenRes
    public static final int dp510 = 0x7f070283;
    @DimenRes
    public static final int dp511 = 0x7f070284;
    @DimenRes
    public static final int dp512 = 0x7f070285;
    @DimenRes
    public static final int dp513 = 0x7f070286;
    @DimenRes
    public static final int dp514 = 0x7f070287;
    @DimenRes
    public static final int dp515 = 0x7f070288;
    @DimenRes
    public static final int dp516 = 0x7f070289;
    @DimenRes
    public static final int dp517 = 0x7f07028a;
    @DimenRes
    public static final int dp518 = 0x7f07028b;
    @DimenRes
    public static final int dp519 = 0x7f07028c;
    @DimenRes
    public static final int dp52 = 0x7f07028d;
    @DimenRes
    public static final int dp520 = 0x7f07028e;
    @DimenRes
    public static final int dp521 = 0x7f07028f;
    @DimenRes
    public static final int dp522 = 0x7f070290;
    @DimenRes
    public static final int dp523 = 0x7f070291;
    @DimenRes
    public static final int dp524 = 0x7f070292;
    @DimenRes
    public static final int dp525 = 0x7f070293;
    @DimenRes
    public static final int dp526 = 0x7f070294;
    @DimenRes
    public static final int dp527 = 0x7f070295;
    @DimenRes
    public static final int dp528 = 0x7f070296;
    @DimenRes
    public static final int dp529 = 0x7f070297;
    @DimenRes
    public static final int dp53 = 0x7f070298;
    @DimenRes
    public static final int dp530 = 0x7f070299;
    @DimenRes
    public static final int dp531 = 0x7f07029a;
    @DimenRes
    public static final int dp532 = 0x7f07029b;
    @DimenRes
    public static final int dp533 = 0x7f07029c;
    @DimenRes
    public static final int dp534 = 0x7f07029d;
    @DimenRes
    public static final int dp535 = 0x7f07029e;
    @DimenRes
    public static final int dp536 = 0x7f07029f;
    @DimenRes
    public static final int dp537 = 0x7f0702a0;
    @DimenRes
    public static final int dp538 = 0x7f0702a1;
    @DimenRes
    public static final int dp539 = 0x7f0702a2;
    @DimenRes
    public static final int dp54 = 0x7f0702a3;
    @DimenRes
    public static final int dp540 = 0x7f0702a4;
    @DimenRes
    public static final int dp541 = 0x7f0702a5;
    @DimenRes
    public static final int dp542 = 0x7f0702a6;
    @DimenRes
    public static final int dp543 = 0x7f0702a7;
    @DimenRes
    public static final int dp544 = 0x7f0702a8;
    @DimenRes
    public static final int dp545 = 0x7f0702a9;
    @DimenRes
    public static final int dp546 = 0x7f0702aa;
    @DimenRes
    public static final int dp547 = 0x7f0702ab;
    @DimenRes
    public static final int dp548 = 0x7f0702ac;
    @DimenRes
    public static final int dp549 = 0x7f0702ad;
    @DimenRes
    public static final int dp55 = 0x7f0702ae;
    @DimenRes
    public static final int dp550 = 0x7f0702af;
    @DimenRes
    public static final int dp551 = 0x7f0702b0;
    @DimenRes
    public static final int dp552 = 0x7f0702b1;
    @DimenRes
    public static final int dp553 = 0x7f0702b2;
    @DimenRes
    public static final int dp554 = 0x7f0702b3;
    @DimenRes
    public static final int dp555 = 0x7f0702b4;
    @DimenRes
    public static final int dp556 = 0x7f0702b5;
    @DimenRes
    public static final int dp557 = 0x7f0702b6;
    @DimenRes
    public static final int dp558 = 0x7f0702b7;
    @DimenRes
    public static final int dp559 = 0x7f0702b8;
    @DimenRes
    public static final int dp56 = 0x7f0702b9;
    @DimenRes
    public static final int dp560 = 0x7f0702ba;
    @DimenRes
    public static final int dp561 = 0x7f0702bb;
    @DimenRes
    public static final int dp562 = 0x7f0702bc;
    @DimenRes
    public static final int dp563 = 0x7f0702bd;
    @DimenRes
    public static final int dp564 = 0x7f0702be;
    @DimenRes
    public static final int dp565 = 0x7f0702bf;
    @DimenRes
    public static final int dp566 = 0x7f0702c0;
    @DimenRes
    public static final int dp567 = 0x7f0702c1;
    @DimenRes
    public static final int dp568 = 0x7f0702c2;
    @DimenRes
    public static final int dp569 = 0x7f0702c3;
    @DimenRes
    public static final int dp57 = 0x7f0702c4;
    @DimenRes
    public static final int dp570 = 0x7f0702c5;
    @DimenRes
    public static final int dp571 = 0x7f0702c6;
    @DimenRes
    public static final int dp572 = 0x7f0702c7;
    @DimenRes
    public static final int dp573 = 0x7f0702c8;
    @DimenRes
    public static final int dp574 = 0x7f0702c9;
    @DimenRes
    public static final int dp575 = 0x7f0702ca;
    @DimenRes
    public static final int dp576 = 0x7f0702cb;
    @DimenRes
    public static final int dp577 = 0x7f0702cc;
    @DimenRes
    public static final int dp578 = 0x7f0702cd;
    @DimenRes
    public static final int dp579 = 0x7f0702ce;
    @DimenRes
    public static final int dp58 = 0x7f0702cf;
    @DimenRes
    public static final int dp580 = 0x7f0702d0;
    @DimenRes
    public static final int dp581 = 0x7f0702d1;
    @DimenRes
    public static final int dp582 = 0x7f0702d2;
    @DimenRes
    public static final int dp583 = 0x7f0702d3;
    @DimenRes
    public static final int dp584 = 0x7f0702d4;
    @DimenRes
    public static final int dp585 = 0x7f0702d5;
    @DimenRes
    public static final int dp586 = 0x7f0702d6;
    @DimenRes
    public static final int dp587 = 0x7f0702d7;
    @DimenRes
    public static final int dp588 = 0x7f0702d8;
    @DimenRes
    public static final int dp589 = 0x7f0702d9;
    @DimenRes
    public static final int dp59 = 0x7f0702da;
    @DimenRes
    public static final int dp590 = 0x7f0702db;
    @DimenRes
    public static final int dp591 = 0x7f0702dc;
    @DimenRes
    public static final int dp592 = 0x7f0702dd;
    @DimenRes
    public static final int dp593 = 0x7f0702de;
    @DimenRes
    public static final int dp594 = 0x7f0702df;
    @DimenRes
    public static final int dp595 = 0x7f0702e0;
    @DimenRes
    public static final int dp596 = 0x7f0702e1;
    @DimenRes
    public static final int dp597 = 0x7f0702e2;
    @DimenRes
    public static final int dp598 = 0x7f0702e3;
    @DimenRes
    public static final int dp599 = 0x7f0702e4;
    /**
     * dp6 follows dp599 in the same way: 0x7f0702e4 + 1 = 0x7f0702e5.
     */
    @DimenRes
    public static final int dp6 = 0x7f0702e5;
    @DimenRes
    public static final int dp60 = 0x7f0702e6;
    @DimenRes
    public static final int dp600 = 0x7f0702e7;
    @DimenRes
    public static final int dp601 = 0x7f0702e8;
    @DimenRes
    public static final int dp602 = 0x7f0702e9;
    @DimenRes
    public static final int dp603 = 0x7f0702ea;
    @DimenRes
    public static final int dp604 = 0x7f0702eb;
    @DimenRes
    public static final int dp605 = 0x7f0702ec;
    @DimenRes
    public static final int dp606 = 0x7f0702ed;
    @DimenRes
    public static final int dp607 = 0x7f0702ee;
    @DimenRes
    public static final int dp608 = 0x7f0702ef;
    @DimenRes
    public static final int dp609 = 0x7f0702f0;
    @DimenRes
    public static final int dp61 = 0x7f0702f1;
    @DimenRes
    public static final int dp610 = 0x7f0702f2;
    @DimenRes
    public static final int dp611 = 0x7f0702f3;
    @DimenRes
    public static final int dp612 = 0x7f0702f4;
    @DimenRes
    public static final int dp613 = 0x7f0702f5;
    @DimenRes
    public static final int dp614 = 0x7f0702f6;
    @DimenRes
    public static final int dp615 = 0x7f0702f7;
    @DimenRes
    public static final int dp616 = 0x7f0702f8;
    @DimenRes
    public static final int dp617 = 0x7f0702f9;
    @DimenRes
    public static final int dp618 = 0x7f0702fa;
    @DimenRes
    public static final int dp619 = 0x7f0702fb;
    @DimenRes
    public static final int dp62 = 0x7f0702fc;
    @DimenRes
    public static final int dp620 = 0x7f0702fd;
    @DimenRes
    public static final int dp621 = 0x7f0702fe;
    @DimenRes
    public static final int dp622 = 0x7f0702ff;
    @DimenRes
    public static final int dp623 = 0x7f070300;
    @DimenRes
    public static final int dp624 = 0x7f070301;
    @DimenRes
    public static final int dp625 = 0x7f070302;
    @DimenRes
    public static final int dp626 = 0x7f070303;
    @DimenRes
    public static final int dp627 = 0x7f070304;
    @DimenRes
    public static final int dp628 = 0x7f070305;
    @DimenRes
    public static final int dp629 = 0x7f070306;
    @DimenRes
    public static final int dp63 = 0x7f070307;
    @DimenRes
    public static final int dp630 = 0x7f070308;
    @DimenRes
    public static final int dp631 = 0x7f070309;
    @DimenRes
    public static final int dp632 = 0x7f07030a;
    @DimenRes
    public static final int dp633 = 0x7f07030b;
    @DimenRes
    public static final int dp634 = 0x7f07030c;
    @DimenRes
    public static final int dp635 = 0x7f07030d;
    @DimenRes
    public static final int dp636 = 0x7f07030e;
    @DimenRes
    public static final int dp637 = 0x7f07030f;
    @DimenRes
    public static final int dp638 = 0x7f070310;
    @DimenRes
    public static final int dp639 = 0x7f070311;
    @DimenRes
    public static final int dp64 = 0x7f070312;
    @DimenRes
    public static final int dp640 = 0x7f070313;
    @DimenRes
    public static final int dp641 = 0x7f070314;
    @DimenRes
    public static final int dp642 = 0x7f070315;
    @DimenRes
    public static final int dp643 = 0x7f070316;
    @DimenRes
    public static final int dp644 = 0x7f070317;
    @DimenRes
    public static final int dp645 = 0x7f070318;
    @DimenRes
    public static final int dp646 = 0x7f070319;
    @DimenRes
    public static final int dp647 = 0x7f07031a;
    @DimenRes
    public static final int dp648 = 0x7f07031b;
    @DimenRes
    public static final int dp649 = 0x7f07031c;
    @DimenRes
    public static final int dp65 = 0x7f07031d;
    @DimenRes
    public static final int dp650 = 0x7f07031e;
    @DimenRes
    public static final int dp651 = 0x7f07031f;
    @DimenRes
    public static final int dp652 = 0x7f070320;
    @DimenRes
    public static final int dp653 = 0x7f070321;
    @DimenRes
    public static final int dp654 = 0x7f070322;
    @DimenRes
    public static final int dp655 = 0x7f070323;
    @DimenRes
    public static final int dp656 = 0x7f070324;
    @DimenRes
    public static final int dp657 = 0x7f070325;
    @DimenRes
    public static final int dp658 = 0x7f070326;
    @DimenRes
    public static final int dp659 = 0x7f070327;
    @DimenRes
    public static final int dp66 = 0x7f070328;
    @DimenRes
    public static final int dp660 = 0x7f070329;
    @DimenRes
    public static final int dp661 = 0x7f07032a;
    @DimenRes
    public static final int dp662 = 0x7f07032b;
    @DimenRes
    public static final int dp663 = 0x7f07032c;
    @DimenRes
    public static final int dp664 = 0x7f07032d;
    @DimenRes
    public static final int dp665 = 0x7f07032e;
    @DimenRes
    public static final int dp666 = 0x7f07032f;
    @DimenRes
    public static final int dp667 = 0x7f070330;
    @DimenRes
    public static final int dp668 = 0x7f070331;
    @DimenRes
    public static final int dp669 = 0x7f070332;
    @DimenRes
    public static final int dp67 = 0x7f070333;
    @DimenRes
    public static final int dp670 = 0x7f070334;
    @DimenRes
    public static final int dp671 = 0x7f070335;
    @DimenRes
    public static final int dp672 = 0x7f070336;
    @DimenRes
    public static final int dp673 = 0x7f070337;
    @DimenRes
    public static final int dp674 = 0x7f070338;
    @DimenRes
    public static final int dp675 = 0x7f070339;
    @DimenRes
    public static final int dp676 = 0x7f07033a;
    @DimenRes
    public static final int dp677 = 0x7f07033b;
    @DimenRes
    public static final int dp678 = 0x7f07033c;
    @DimenRes
    public static final int dp679 = 0x7f07033d;
    @DimenRes
    public static final int dp68 = 0x7f07033e;
    @DimenRes
    public static final int dp680 = 0x7f07033f;
    @DimenRes
    public static final int dp681 = 0x7f070340;
    @DimenRes
    public static final int dp682 = 0x7f070341;
    @DimenRes
    public static final int dp683 = 0x7f070342;
    @DimenRes
    public static final int dp684 = 0x7f070343;
    @DimenRes
    public static final int dp685 = 0x7f070344;
    @DimenRes
    public static final int dp686 = 0x7f070345;
    @DimenRes
    public static final int dp687 = 0x7f070346;
    @DimenRes
    public static final int dp688 = 0x7f070347;
    @DimenRes
    public static final int dp689 = 0x7f070348;
    @DimenRes
    public static final int dp69 = 0x7f070349;
    @DimenRes
    public static final int dp690 = 0x7f07034a;
    @DimenRes
    public static final int dp691 = 0x7f07034b;
    @DimenRes
    public static final int dp692 = 0x7f07034c;
    @DimenRes
    public static final int dp693 = 0x7f07034d;
    @DimenRes
    public static final int dp694 = 0x7f07034e;
    @DimenRes
    public static final int dp695 = 0x7f07034f;
    @DimenRes
    public static final int dp696 = 0x7f070350;
    @DimenRes
    public static final int dp697 = 0x7f070351;
    @DimenRes
    public static final int dp698 = 0x7f070352;
    @DimenRes
    public static final int dp699 = 0x7f070353;
    /**
     * dp7 follows dp699 at 0x7f070354. Only dp70 and dp700 begin with "dp70", so dp71 comes right
     * after dp700.
     */
    @DimenRes
    public static final int dp7 = 0x7f070354;
    @DimenRes
    public static final int dp70 = 0x7f070355;
    /**
     * dp700 is the highest numbered name in this class. From here the names climb from dp71 to
     * dp99 with no three-digit siblings between them.
     */
    @DimenRes
    public static final int dp700 = 0x7f070356;
    @DimenRes
    public static final int dp71 = 0x7f070357;
    @DimenRes
    public static final int dp72 = 0x7f070358;
    @DimenRes
    public static final int dp73 = 0x7f070359;
    @DimenRes
    public static final int dp74 = 0x7f07035a;
    @DimenRes
    public static final int dp75 = 0x7f07035b;
    @DimenRes
    public static final int dp76 = 0x7f07035c;
    @DimenRes
    public static final int dp77 = 0x7f07035d;
    @DimenRes
    public static final int dp78 = 0x7f07035e;
    @DimenRes
    public static final int dp79 = 0x7f07035f;
    /**
     * dp8 sorts between dp79 and dp80 because string comparison stops at the first differing
     * character.
     */
    @DimenRes
    public static final int dp8 = 0x7f070360;
    @DimenRes
    public static final int dp80 = 0x7f070361;
    @DimenRes
    public static final int dp81 = 0x7f070362;
    @DimenRes
    public static final int dp82 = 0x7f070363;
    @DimenRes
    public static final int dp83 = 0x7f070364;
    @DimenRes
    public static final int dp84 = 0x7f070365;
    @DimenRes
    public static final int dp85 = 0x7f070366;
    @DimenRes
    public static final int dp86 = 0x7f070367;
    @DimenRes
    public static final int dp87 = 0x7f070368;
    @DimenRes
    public static final int dp88 = 0x7f070369;
    @DimenRes
    public static final int dp89 = 0x7f07036a;
    /**
     * dp9 sorts between dp89 and dp90, the same way dp8 sorts between dp79 and dp80.
     */
    @DimenRes
    public static final int dp9 = 0x7f07036b;
    @DimenRes
    public static final int dp90 = 0x7f07036c;
    @DimenRes
    public static final int dp91 = 0x7f07036d;
    @DimenRes
    public static final int dp92 = 0x7f07036e;
    @DimenRes
    public static final int dp93 = 0x7f07036f;
    @DimenRes
    public static final int dp94 = 0x7f070370;
    @DimenRes
    public static final int dp95 = 0x7f070371;
    @DimenRes
    public static final int dp96 = 0x7f070372;
    @DimenRes
    public static final int dp97 = 0x7f070373;
    @DimenRes
    public static final int dp98 = 0x7f070374;
    @DimenRes
    public static final int dp99 = 0x7f070375;
    /**
     * An underscore sorts after every digit, so dp_10 comes after dp99. The underscore is part of
     * the name as it stands.
     */
    @DimenRes
    public static final int dp_10 = 0x7f070376;
    /**
     * Among the underscore names, dp_4 sorts before dp_40 because it is a prefix of it. It takes
     * 0x7f070376 + 1 = 0x7f070377.
     */
    @DimenRes
    public static final int dp_4 = 0x7f070377;
    @DimenRes
    public static final int dp_40 = 0x7f070378;
    @DimenRes
    public static final int dp_72 = 0x7f070379;
    /**
     * Names starting with "edt" sort after every "dp" name, so this group begins at 0x7f070379 + 1
     * = 0x7f07037a.
     */
    @DimenRes
    public static final int edt_height = 0x7f07037a;
    @DimenRes
    public static final int edt_length = 0x7f07037b;
    @DimenRes
    public static final int edt_padding = 0x7f07037c;
    @DimenRes
    public static final int edt_short_length = 0x7f07037d;
    @DimenRes
    public static final int edt_text_size = 0x7f07037e;
    @DimenRes
    public static final int edt_usual_height = 0x7f07037f;
    /**
     * The exo_, fab_, fastscroll_, first_ and fusion_ groups continue the same run. Each one
     * starts exactly one past the last id of the group before it.
     */
    @DimenRes
    public static final int exo_media_button_height = 0x7f070380;
    @DimenRes
    public static final int exo_media_button_width = 0x7f070381;
    @DimenRes
    public static final int fab_actions_spacing = 0x7f070382;
    @DimenRes
    public static final int fab_icon_size = 0x7f070383;
    @DimenRes
    public static final int fab_labels_margin = 0x7f070384;
    @DimenRes
    public static final int fab_plus_icon_size = 0x7f070385;
    @DimenRes
    public static final int fab_plus_icon_stroke = 0x7f070386;
    @DimenRes
    public static final int fab_shadow_offset = 0x7f070387;
    @DimenRes
    public static final int fab_shadow_radius = 0x7f070388;
    @DimenRes
    public static final int fab_size_mini = 0x7f070389;
    @DimenRes
    public static final int fab_size_normal = 0x7f07038a;
    @DimenRes
    public static final int fab_stroke_width = 0x7f07038b;
    @DimenRes
    public static final int fastscroll_default_thickness = 0x7f07038c;
    @DimenRes
    public static final int fastscroll_margin = 0x7f07038d;
    @DimenRes
    public static final int fastscroll_minimum_range = 0x7f07038e;
    @DimenRes
    public static final int first_navigation_height = 0x7f07038f;
    @DimenRes
    public static final int first_navigation_height_x = 0x7f070390;
    @DimenRes
    public static final int first_navigation_title_tv_s = 0x7f070391;
    @DimenRes
    public static final int first_pager_five_pace_to_txt = 0x7f070392;
    @DimenRes
    public static final int first_pager_four_pace_to_txt = 0x7f070393;
    @DimenRes
    public static final int first_pager_subject_tv_top_bottom_pace = 0x7f070394;
    @DimenRes
    public static final int fusion_list_class_content_txt_size_sp = 0x7f070395;
    /**
     * This is the highest value in the class, 0x7f070396. A new dimen whose name sorts earlier
     * would push this value up along with every other value after its insertion point.
     */
    @DimenRes
    public static final int fusion_list_class_content_txt_space_size = 0x7f070396;
  }
}
