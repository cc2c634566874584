/*
 * Single-method callback that reports a friend selection for invitation as an int.
 */
package com.zallera.dummyq;

interface InviteFriendSelectInterface
{
	void OnSelectInviteFriend(int nSelectFriend);
}
