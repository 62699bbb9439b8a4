// Stand-in for Firebase Messaging's RemoteMessage (not served): the type of a received message;
// the app reads none of its members.
package com.google.firebase.messaging

class RemoteMessage
