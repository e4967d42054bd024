package com.netease.nim.uikit.common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A dealt poker hand: the suit and the rank of each card, in the same order.
 */
public class PokerData {
    public List<String> type = new ArrayList<>();
    public List<String> number = new ArrayList<>();
}
