// Stand-in for Tencent MTA statistics (com.tencent.stat), which no registry serves.
package com.tencent.stat;

public enum StatReportStrategy {
    PERIOD
}
