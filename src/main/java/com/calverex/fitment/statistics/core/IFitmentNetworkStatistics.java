package com.calverex.fitment.statistics.core;

/**
 * Type of a fitment statistics manager (the managers send their events through ThingStatSdk).
 */
public interface IFitmentNetworkStatistics {
}
