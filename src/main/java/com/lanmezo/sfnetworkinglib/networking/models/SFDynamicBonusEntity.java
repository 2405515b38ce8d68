package com.lanmezo.sfnetworkinglib.networking.models;

/**
 * A bonus the platform adds to a plan for a while; it carries the same fields as a fixed bonus.
 */
public class SFDynamicBonusEntity extends SFFixedBonusEntity {
}
