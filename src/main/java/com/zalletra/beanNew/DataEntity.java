/*
 * Holds five int values with plain accessors and no logic; each starts at 0 on construction, so an
 * unset value cannot be told apart from a real 0.
 */
package com.zalletra.beanNew;

public class DataEntity {

    /**
     * Being int rather than Integer, none of these fields can hold null.
     */
    private int zstz;
    private int fgsx;
    private int xjbw;
    private int ztsx;
    private int yylj;

    public int getZstz() {
        return zstz;
    }

    public void setZstz(int zstz) {
        this.zstz = zstz;
    }

    public int getFgsx() {
        return fgsx;
    }

    public void setFgsx(int fgsx) {
        this.fgsx = fgsx;
    }

    public int getXjbw() {
        return xjbw;
    }

    public void setXjbw(int xjbw) {
        this.xjbw = xjbw;
    }

    public int getZtsx() {
        return ztsx;
    }

    public void setZtsx(int ztsx) {
        this.ztsx = ztsx;
    }

    public int getYylj() {
        return yylj;
    }

    public void setYylj(int yylj) {
        this.yylj = yylj;
    }
}
