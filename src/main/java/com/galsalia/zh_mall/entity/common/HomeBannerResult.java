package com.galsalia.zh_mall.entity.common;

/**
 * A home banner; the contracts name it but no screen reads its fields.
 */
public class HomeBannerResult {
}
