// Stand-in for part of the cn.veltelio deep-link SDK (not served): the sender of the SDK's JSON
// logs, whose answers JsonLogListener prints. Nothing in the app sends such logs.
package cn.veltelio;

class JsonLogRequester {
}
