/*
 * Character trie that maps strings to values and finds the longest stored key that starts at a
 * given position in a char array.
 */
package app.text.convert;

public class Trie<T>
{
  public TrieNode<T> root = new TrieNode<>(' ');

  public void insert(String paramString, T paramT) {
    if (paramString == null)
      return;
    insert(paramString.toCharArray(), paramT);
  }

  /**
   * Walks an existing node, or creates one, for each char, then marks the last node as an end and
   * stores the value there. Re-inserting a key overwrites its value, and an empty key is ignored.
   */
  public void insert(char[] paramArrayOfChar, T paramT)
  {
    if (paramArrayOfChar.length < 1)
      return;
    TrieNode localTrieNode1 = this.root;
    for (int i = 0; ; i++)
    {
      if (i >= paramArrayOfChar.length)
      {
        localTrieNode1.setEnd(true);
        localTrieNode1.setValue(paramT);
        return;
      }
      TrieNode localTrieNode2 = localTrieNode1.getChild(paramArrayOfChar[i]);
      if (localTrieNode2 == null)
        localTrieNode1 = localTrieNode1.addChild(paramArrayOfChar[i]);
      else
        localTrieNode1 = localTrieNode2;
    }
  }

  /**
   * Scans from start (inclusive) to end (exclusive), remembering the deepest end node passed, and
   * stops at the first missing child. With keys "ab" and "abcd", the input "abcx" returns the "ab"
   * node. It returns null when no key matches.
   */
  public TrieNode<T> findLongestMatch(char[] paramArrayOfChar, int paramInt1, int paramInt2)
  {
    TrieNode localTrieNode1 = this.root;
    TrieNode localTrieNode2 = null;
    for (int i = paramInt1; ; i++)
    {
      if (i >= paramInt2)
        return localTrieNode2;
      localTrieNode1 = localTrieNode1.getChild(paramArrayOfChar[i]);
      if (localTrieNode1 == null)
        break;
      if (localTrieNode1.isEnd())
        localTrieNode2 = localTrieNode1;
    }
    return localTrieNode2;
  }
}
