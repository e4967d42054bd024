package com.drabenia.socialgame.joying.network;

import java.io.Serializable;

/**
 * @类名: BaseBean
 */
public class BaseBean implements Serializable {}
