package com.zenroro.xiaomei.event;

/**
 * EventBus event: a new chat message has arrived. ChatActivity redraws its message list on it.
 */
public class MessageEvent {
}
