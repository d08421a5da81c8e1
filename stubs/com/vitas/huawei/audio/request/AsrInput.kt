// Stand-in for the outside library's request to Huawei's online speech recogniser.
package com.vitas.huawei.audio.request

class AsrInput
