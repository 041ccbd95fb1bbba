package com.pelnozo.proo.model;

/**
 * One entry of GoogleApiModel.results. Nothing in the app reads its fields, so it declares none;
 * unknown keys in a reply are skipped when it is parsed.
 */
public class GoogleModel {
}
