package com.galsalia.zh_mall.entity.response;

/**
 * A 超值抢购 goods; same fields as a spike goods, so the same row shows it.
 */
public class OneYuanBuyResponse extends TimedSpikeGoodsResponse {
}
