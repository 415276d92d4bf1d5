// Stand-in for the EaseMob chat SDK's EMGroup: a chat group (the app only declares one).
package com.easemob.chat;

public class EMGroup {
}
