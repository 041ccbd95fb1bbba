package com.pelnozo.proo.model;

/**
 * The matching preferences attached to a User record. Nothing in the app reads its fields, so it
 * declares none; unknown keys in a reply are skipped when it is parsed.
 */
public class MatcherInfo {
}
