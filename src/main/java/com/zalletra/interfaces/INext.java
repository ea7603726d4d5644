package com.zalletra.interfaces;

/**
 * 下一步: the screen's step after its input checks pass.
 */
public interface INext {
    void handleNext();
}
